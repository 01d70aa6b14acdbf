/*
 * Holds one batch's IDs, batch number and expiry date, five int quantity fields, int prices with
 * their unit types and two boolean flags, and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move every field in declaration order, and
 * CREATOR links them for the framework. Only InventoryQuantity, QuantityReturn and the two flags
 * have setters, but every field is public and may be assigned directly.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 报损、退货、审核时操作的一条库存
 */
public class OperateInventory implements Parcelable {

    public int InventoryID;
    public int DrugID;
    public String ProductionBatch;
    /**
     * The only date here; it may be null and crosses the parcel as epoch milliseconds, or -1 when
     * null.
     */
    public Date ExpiredDate;
    /**
     * Five separate int quantities; nothing in this class relates them to each other or converts
     * them by UnitConvert.
     */
    public int InventoryQuantity;
    public int QuantityWarehouse;
    public int QuantitySmall;
    public int QuantityUse;
    public int QuantityReturn;
    public int WarehouseUnitType;
    public int UnitConvert;
    public int PurchasePrice;
    public int PurchaseUnitType;
    public int OVPrice;
    public int OVUnitType;
    public int SalePrice;
    public int SaleUnitType;
    /**
     * Mutable flags, each parcelled as one byte of 1 or 0.
     */
    public boolean IsChecked;
    public boolean IsEdit;

    public int getInventoryID() {
        return InventoryID;
    }

    public int getDrugID() {
        return DrugID;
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

    public void setInventoryQuantity(int inventoryQuantity) {
        InventoryQuantity = inventoryQuantity;
    }

    public int getQuantityWarehouse() {
        return QuantityWarehouse;
    }

    public int getQuantitySmall() {
        return QuantitySmall;
    }

    public int getQuantityUse() {
        return QuantityUse;
    }

    public int getQuantityReturn() {
        return QuantityReturn;
    }

    public void setQuantityReturn(int quantityReturn) {
        QuantityReturn = quantityReturn;
    }

    public int getWarehouseUnitType() {
        return WarehouseUnitType;
    }

    public int getUnitConvert() {
        return UnitConvert;
    }

    public int getPurchasePrice() {
        return PurchasePrice;
    }

    public int getPurchaseUnitType() {
        return PurchaseUnitType;
    }

    public int getOVPrice() {
        return OVPrice;
    }

    public int getOVUnitType() {
        return OVUnitType;
    }

    public int getSalePrice() {
        return SalePrice;
    }

    public int getSaleUnitType() {
        return SaleUnitType;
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
     * All ints are 0, ProductionBatch and ExpiredDate are null and both flags are false until the
     * fields are assigned.
     */
    public OperateInventory() {
    }

    /**
     * Reads fields in the same order and with the same types that writeToParcel writes them; a
     * mismatch on either side misaligns every later value.
     */
    protected OperateInventory(Parcel in) {
        InventoryID = in.readInt();
        DrugID = in.readInt();
        ProductionBatch = in.readString();
        // -1 stands for a null expiry date; any other value, 0 included, becomes a Date.
        long expireddate0 = in.readLong();
        ExpiredDate = expireddate0 == -1 ? null : new Date(expireddate0);
        InventoryQuantity = in.readInt();
        QuantityWarehouse = in.readInt();
        QuantitySmall = in.readInt();
        QuantityUse = in.readInt();
        QuantityReturn = in.readInt();
        WarehouseUnitType = in.readInt();
        UnitConvert = in.readInt();
        PurchasePrice = in.readInt();
        PurchaseUnitType = in.readInt();
        OVPrice = in.readInt();
        OVUnitType = in.readInt();
        SalePrice = in.readInt();
        SaleUnitType = in.readInt();
        IsChecked = in.readByte() != 0;
        IsEdit = in.readByte() != 0;
    }

    /**
     * This is the wire format mirrored by the Parcel constructor; flags is unused because no
     * nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(InventoryID);
        dest.writeInt(DrugID);
        dest.writeString(ProductionBatch);
        dest.writeLong(ExpiredDate != null ? ExpiredDate.getTime() : -1);
        dest.writeInt(InventoryQuantity);
        dest.writeInt(QuantityWarehouse);
        dest.writeInt(QuantitySmall);
        dest.writeInt(QuantityUse);
        dest.writeInt(QuantityReturn);
        dest.writeInt(WarehouseUnitType);
        dest.writeInt(UnitConvert);
        dest.writeInt(PurchasePrice);
        dest.writeInt(PurchaseUnitType);
        dest.writeInt(OVPrice);
        dest.writeInt(OVUnitType);
        dest.writeInt(SalePrice);
        dest.writeInt(SaleUnitType);
        dest.writeByte(IsChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(IsEdit ? (byte) 1 : (byte) 0);
    }

    /**
     * 0 means no file descriptors are in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the framework under the name CREATOR; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<OperateInventory> CREATOR = new Creator<OperateInventory>() {
        @Override
        public OperateInventory createFromParcel(Parcel in) {
            return new OperateInventory(in);
        }

        @Override
        public OperateInventory[] newArray(int size) {
            return new OperateInventory[size];
        }
    };
}
