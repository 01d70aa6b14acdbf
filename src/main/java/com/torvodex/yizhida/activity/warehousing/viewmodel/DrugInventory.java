/*
 * Holds one drug's stock entry as public fields: counts, prices, unit settings, batch and dates.
 * It has no logic, so any conversion or checking happens where it is filled or read. Dates and
 * QuantityOut are strings, and SalePrice and OVPrice are ints unlike the float prices.
 */
package com.torvodex.yizhida.activity.warehousing.viewmodel;

/**
 * Description: 库存信息附加
 */
public class DrugInventory {

    public int AutoID;
    public int DrugID;
    public int ClinicID;
    public int QuantitySmall;
    public int QuantityWarehouse;
    public String QuantityOut;
    public float UnitConvert;
    public float UnitPrice;
    public float PurchasePrice;
    public int SaleUnitType;
    public int OVUnitType;
    public String StraceCode;
    public String ProductionDate;
    public String ProductionBatch;
    public String ExpiredDate;
    public String Manufacturer;
    public int SalePrice;
    public int OVPrice;
    public String Specification;
    public String UnitPriceType;
    public int InventoryID;
    public String OperateType;
    public String WarehouseDate;
}
