/*
 * Holds one inventory batch record in public fields. getDrugInventory fills it and saveInfo sends
 * it back whole, so every field shown here, edited or not, goes out with the update. Several
 * values exist both as numbers or Dates and as separate String fields that are not kept in step
 * with each other.
 */
package com.torvodex.yizhida.activity.inventory_batch.model;

import java.util.Date;

public class InventoryInfo {
    public int InventoryID;
    //药品ID
    public int DrugID;
    //诊所ID
    public int ClinicID;
    public int InventorySmall;
    public int InventoryGeneric;
    //	批次
    public String InventoryBatch;
    public int QuantityWarehouse;
    //	更新时间
    public String UpdatedTime;
    //	操作人
    public String Opertor;
    //	更新人
    public String Updater;
    public int UnitConvert;
    public String UnitSmall;
    public String UnitGeneric;
    public int PurchaseUnitType;
    /**
     * PurchasePrice is an int, while PurchasePriceString, PurchasePriceYuan and
     * PurchasePriceTotalString are separate string forms of the price.
     */
    public int PurchasePrice;
    //入库时间
    public Date WarehouseDate;
    //过期时间
    public Date ExpiredDate;
    //生产时间
    public String ProductionDateString;
    //厂家
    public String Manufacturer;
    //供应商
    public String Provider;
    public String Remark;
    public int PhotoID;
    public int PhotoSID;
    public int QuantityUse;
    public String InventoryQuantity0String;
    public String QuantityUseString;
    //类型ID
    public int TypeID;
    //采购价
    public String PurchasePriceString;
    //药品名称
    public String DrugName;
    //库存总量
    public String InventoryQuantityString;
    public String InventoryCount;
    public String PurchasePriceTotalString;
    public String ExpiredDateString;
    //指定仓库名称
    public String StorehouseName;
    //条形码
    public String Barcode;
    public String PurchasePriceYuan;
    /**
     * QuantitySamll is a field of its own, separate from InventorySmall.
     */
    public int QuantitySamll;
    //来源仓库ID
    public String SourceStorehouseID;
    //生产批号
    public String ProductionBatch;
    //	药品规格
    public String Specification;
}
