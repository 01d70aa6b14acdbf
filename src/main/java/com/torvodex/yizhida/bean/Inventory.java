/*
 * Models one stock batch of a drug at a clinic and lets it travel between Android components as a
 * Parcelable. The public fields hold IDs, batch and date data, int prices with their unit types,
 * text totals and three boolean flags. writeToParcel and the Parcel constructor copy every field
 * in declaration order, and CREATOR ties the two together for the framework. The getters and
 * setters only read or assign single fields, and since every field is public they add no checks.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 一条库存(批次)
 */
public class Inventory implements Parcelable {

    public int AutoID;
    public int InventoryID;
    public int ClinicID;
    public int DrugID;
    public String DrugName;
    public String Specification;
    public String Manufacturer;
    public String UnitSmall;
    public String ProductionBatch;
    /**
     * These three dates may be null; in the parcel each becomes its epoch milliseconds, or -1 when
     * null.
     */
    public Date ProductionDate;
    public Date ExpiredDate;
    public Date WarehouseDate;
    public String WarehouseNo;
    public String Provider;
    public int OperateType;
    public String OperateGroup;
    /**
     * Prices and unit types are plain ints here; no method in this class scales, converts or
     * checks them.
     */
    public int PurchasePrice;
    public int PurchaseUnitType;
    public int OVPrice;
    public int OVUnitType;
    public int SalePrice;
    public int SaleUnitType;
    public int UnitConvert;
    public int QuantityWarehouse;
    public int WarehouseUnitType;
    public int WarehousePrice;
    /**
     * From here on, totals and quantities are held as text; writeString and readString carry a
     * null String through the parcel as null.
     */
    public String BalancePrice;
    public String PurchasePriceTotal2;
    public String PurchasePriceTotalString;
    public String InventoryCount;
    public String InventoryQuantityString;
    public String InventoryQuantityString0;
    public String QuantitySamllString;
    public String QuantityUsableString;
    public String SpecificationQuantityString;
    public String StorehouseNameString;
    /**
     * These three flags have setters so they can change after the object is built; each crosses
     * the parcel as one byte.
     */
    public boolean ChartEmpty;
    public boolean IsChecked;
    public boolean IsEdit;

    public int getInventoryID() {
        return InventoryID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public int getDrugID() {
        return DrugID;
    }

    public void setDrugID(int drugID) {
        DrugID = drugID;
    }

    public void setUnitSmall(String unitSmall) {
        UnitSmall = unitSmall;
    }

    public String getProductionBatch() {
        return ProductionBatch;
    }

    public Date getProductionDate() {
        return ProductionDate;
    }

    public Date getExpiredDate() {
        return ExpiredDate;
    }

    public Date getWarehouseDate() {
        return WarehouseDate;
    }

    public void setWarehouseDate(Date warehouseDate) {
        WarehouseDate = warehouseDate;
    }

    public String getWarehouseNo() {
        return WarehouseNo;
    }

    public String getProvider() {
        return Provider;
    }

    public int getPurchasePrice() {
        return PurchasePrice;
    }

    public int getPurchaseUnitType() {
        return PurchaseUnitType;
    }

    public void setOVPrice(int oVPrice) {
        OVPrice = oVPrice;
    }

    public void setOVUnitType(int oVUnitType) {
        OVUnitType = oVUnitType;
    }

    public void setSalePrice(int salePrice) {
        SalePrice = salePrice;
    }

    public void setSaleUnitType(int saleUnitType) {
        SaleUnitType = saleUnitType;
    }

    public int getUnitConvert() {
        return UnitConvert;
    }

    public void setUnitConvert(int unitConvert) {
        UnitConvert = unitConvert;
    }

    public int getQuantityWarehouse() {
        return QuantityWarehouse;
    }

    public void setQuantityWarehouse(int quantityWarehouse) {
        QuantityWarehouse = quantityWarehouse;
    }

    public int getWarehouseUnitType() {
        return WarehouseUnitType;
    }

    public void setWarehouseUnitType(int warehouseUnitType) {
        WarehouseUnitType = warehouseUnitType;
    }

    public boolean isChartEmpty() {
        return ChartEmpty;
    }

    public void setChartEmpty(boolean chartEmpty) {
        ChartEmpty = chartEmpty;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setIsChecked(boolean isChecked) {
        IsChecked = isChecked;
    }

    public boolean isEdit() {
        return IsEdit;
    }

    public void setIsEdit(boolean isEdit) {
        IsEdit = isEdit;
    }

    /**
     * Leaves every int at 0, every reference at null and every flag false, for code that fills the
     * public fields itself.
     */
    public Inventory() {
    }

    /**
     * Rebuilds an instance by reading the parcel in exactly the order and with exactly the types
     * writeToParcel used. Adding, removing or moving one field on only one side shifts every later
     * read onto the wrong bytes. It is protected, so other classes build instances through
     * CREATOR.
     */
    protected Inventory(Parcel in) {
        AutoID = in.readInt();
        InventoryID = in.readInt();
        ClinicID = in.readInt();
        DrugID = in.readInt();
        DrugName = in.readString();
        Specification = in.readString();
        Manufacturer = in.readString();
        UnitSmall = in.readString();
        ProductionBatch = in.readString();
        // The -1 sentinel restores null: a written -1 gives null, while 0 gives new Date(0). A
        // date whose getTime() is exactly -1 would also come back as null.
        long productiondate0 = in.readLong();
        ProductionDate = productiondate0 == -1 ? null : new Date(productiondate0);
        long expireddate0 = in.readLong();
        ExpiredDate = expireddate0 == -1 ? null : new Date(expireddate0);
        long warehousedate0 = in.readLong();
        WarehouseDate = warehousedate0 == -1 ? null : new Date(warehousedate0);
        WarehouseNo = in.readString();
        Provider = in.readString();
        OperateType = in.readInt();
        OperateGroup = in.readString();
        PurchasePrice = in.readInt();
        PurchaseUnitType = in.readInt();
        OVPrice = in.readInt();
        OVUnitType = in.readInt();
        SalePrice = in.readInt();
        SaleUnitType = in.readInt();
        UnitConvert = in.readInt();
        QuantityWarehouse = in.readInt();
        WarehouseUnitType = in.readInt();
        WarehousePrice = in.readInt();
        BalancePrice = in.readString();
        PurchasePriceTotal2 = in.readString();
        PurchasePriceTotalString = in.readString();
        InventoryCount = in.readString();
        InventoryQuantityString = in.readString();
        InventoryQuantityString0 = in.readString();
        QuantitySamllString = in.readString();
        QuantityUsableString = in.readString();
        SpecificationQuantityString = in.readString();
        StorehouseNameString = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        ChartEmpty = in.readByte() != 0;
        IsChecked = in.readByte() != 0;
        IsEdit = in.readByte() != 0;
    }

    /**
     * Writes the wire format read back by the Parcel constructor; flags is not consulted, since no
     * field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(AutoID);
        dest.writeInt(InventoryID);
        dest.writeInt(ClinicID);
        dest.writeInt(DrugID);
        dest.writeString(DrugName);
        dest.writeString(Specification);
        dest.writeString(Manufacturer);
        dest.writeString(UnitSmall);
        dest.writeString(ProductionBatch);
        // Null dates are written as -1 so the reader can tell them apart from a real time.
        dest.writeLong(ProductionDate != null ? ProductionDate.getTime() : -1);
        dest.writeLong(ExpiredDate != null ? ExpiredDate.getTime() : -1);
        dest.writeLong(WarehouseDate != null ? WarehouseDate.getTime() : -1);
        dest.writeString(WarehouseNo);
        dest.writeString(Provider);
        dest.writeInt(OperateType);
        dest.writeString(OperateGroup);
        dest.writeInt(PurchasePrice);
        dest.writeInt(PurchaseUnitType);
        dest.writeInt(OVPrice);
        dest.writeInt(OVUnitType);
        dest.writeInt(SalePrice);
        dest.writeInt(SaleUnitType);
        dest.writeInt(UnitConvert);
        dest.writeInt(QuantityWarehouse);
        dest.writeInt(WarehouseUnitType);
        dest.writeInt(WarehousePrice);
        dest.writeString(BalancePrice);
        dest.writeString(PurchasePriceTotal2);
        dest.writeString(PurchasePriceTotalString);
        dest.writeString(InventoryCount);
        dest.writeString(InventoryQuantityString);
        dest.writeString(InventoryQuantityString0);
        dest.writeString(QuantitySamllString);
        dest.writeString(QuantityUsableString);
        dest.writeString(SpecificationQuantityString);
        dest.writeString(StorehouseNameString);
        dest.writeByte(ChartEmpty ? (byte) 1 : (byte) 0);
        dest.writeByte(IsChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(IsEdit ? (byte) 1 : (byte) 0);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this field by its name CREATOR to rebuild instances; createFromParcel
     * just delegates to the Parcel constructor.
     */
    public static final Creator<Inventory> CREATOR = new Creator<Inventory>() {
        @Override
        public Inventory createFromParcel(Parcel in) {
            return new Inventory(in);
        }

        @Override
        public Inventory[] newArray(int size) {
            return new Inventory[size];
        }
    };
}
