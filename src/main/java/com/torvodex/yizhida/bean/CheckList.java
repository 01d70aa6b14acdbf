/*
 * One stock batch as shown in stock-check and low-stock alert lists, kept as public fields with
 * read-only getters and passed between screens through Java serialization. Quantities appear
 * twice, as an int and as ready-made text. Only the text form of the stock level has a setter, so
 * a screen can replace that wording while the int stays as received. Every field is a primitive,
 * String or Date, and each of these types serializes, which Serializable requires.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 盘点、库存预警列表里的一条库存
 */
public class CheckList implements Serializable {

    public int InventoryID;
    public int DrugID;
    public String DrugName;
    public String Specification;
    public String Manufacturer;
    public String ProductionBatch;
    /**
     * The expiry here is a java.util.Date, whereas Drug keeps its expiry as a String.
     */
    public Date ExpiredDate;
    public int InventoryQuantity;
    public String InventoryQuantityString;
    public int InventoryStatus;
    public String InventoryUnit;
    public int CheckQuantity;
    public String CheckQuantityString;
    public int AlertLimit;
    public int AlertLimitUnitType;
    /**
     * UnitConvert, UnitSmall and InventoryUnit are stored as received; nothing in this class
     * converts between units, unlike Drug, which builds its quantity text from them.
     */
    public int UnitConvert;
    public String UnitSmall;
    public int SalePrice;
    public String SaleUnit;
    public int OVPrice;
    public String OVUnit;
    public int TotalFee;
    public boolean isSel;

    public int getDrugID() {
        return DrugID;
    }

    public String getDrugName() {
        return DrugName;
    }

    public String getSpecification() {
        return Specification;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public String getProductionBatch() {
        return ProductionBatch;
    }

    public Date getExpiredDate() {
        return ExpiredDate;
    }

    public int getInventoryQuantity() {
        return InventoryQuantity;
    }

    public String getInventoryQuantityString() {
        return InventoryQuantityString;
    }

    public void setInventoryQuantityString(String inventoryQuantityString) {
        InventoryQuantityString = inventoryQuantityString;
    }

    public int getInventoryStatus() {
        return InventoryStatus;
    }

    public String getInventoryUnit() {
        return InventoryUnit;
    }

    public int getCheckQuantity() {
        return CheckQuantity;
    }

    public String getCheckQuantityString() {
        return CheckQuantityString;
    }

    public int getAlertLimit() {
        return AlertLimit;
    }

    public int getAlertLimitUnitType() {
        return AlertLimitUnitType;
    }

    public int getUnitConvert() {
        return UnitConvert;
    }

    public String getUnitSmall() {
        return UnitSmall;
    }

    public int getSalePrice() {
        return SalePrice;
    }

    public String getSaleUnit() {
        return SaleUnit;
    }

    public int getOVPrice() {
        return OVPrice;
    }

    public String getOVUnit() {
        return OVUnit;
    }
}
