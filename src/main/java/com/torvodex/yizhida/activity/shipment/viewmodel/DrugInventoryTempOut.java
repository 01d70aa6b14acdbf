/*
 * Public-field record for one temporarily held outbound drug entry: drug, clinic and inventory
 * ids, batch, expiry, unit price and type, warehouse quantity and provider.
 */
package com.torvodex.yizhida.activity.shipment.viewmodel;

public class DrugInventoryTempOut {
    public int AutoID;              // 主键
    public int DrugID;              // 药品ID
    public int ClinicID;            // 门诊ID
    public int InventoryID;
    public String ProductionBatch;  // 生产批号
    public String ExpiredDate;      // 有效期
    public float UnitPrice;
    public int UnitPriceType;
    public int QuantityWarehouse;
    public String Provider;
}
