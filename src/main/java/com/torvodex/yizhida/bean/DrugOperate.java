/*
 * Holds one drug stock operation with its audit state and moves it between Android components as a
 * Parcelable. writeToParcel writes every field into a Parcel in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the hook the framework calls to
 * rebuild the object, so these three must change together. Dates travel as epoch milliseconds with
 * -1 standing for null, and the boolean travels as one byte. getOVUnit and getSaleUnit turn the
 * integer unit-type fields into one of the two unit names stored on the record.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 药品操作记录(入库、盘点、报损、折让、退货、调价)及其审核。字段后缀 0 的是操作前的值
 */
public class DrugOperate implements Parcelable {

    public int LogID;
    public int ClinicID;
    public int DrugID;
    public String DrugName;
    public int InventoryID;
    public int InventoryQuantity;
    public int InventoryQuantity0;
    public int OperateType;
    public int OperateGroup;
    public Date OperateTime;
    /**
     * Unlike OperateTime it has no accessor here; it is reached only as a public field and through
     * the parcel, where it follows OperateTime.
     */
    public Date OperatedTime;
    public int Operator;
    public String OperatorName;
    public int CheckStatus;
    public int Auditor;
    public String AuditorName;
    public Date AuditTime;
    /**
     * Paired with OVUnitType, which getOVUnit uses to name the unit this price is quoted in.
     */
    public int OVPrice;
    public int OVPrice0;
    public int OVUnitType;
    /**
     * Paired with SaleUnitType, which getSaleUnit uses to name the unit of this price.
     */
    public int SalePrice;
    public int SalePrice0;
    public int SaleUnitType;
    public String UnitGeneric;
    public String UnitSmall;
    public String Remark;
    public String Provider;
    public String StorehouseName;
    public String WarehouseNo;
    /**
     * The only floating-point amount on the record; it is parcelled with writeFloat and readFloat,
     * unlike the integer prices.
     */
    public float TotalFee;
    /**
     * Parcelled as one byte, 1 for true and 0 for false; the reader treats any non-zero byte as
     * true.
     */
    public boolean IsChecked;

    public int getLogID() {
        return LogID;
    }

    public void setLogID(int logID) {
        LogID = logID;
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

    public String getDrugName() {
        return DrugName;
    }

    public int getInventoryID() {
        return InventoryID;
    }

    public void setInventoryID(int inventoryID) {
        InventoryID = inventoryID;
    }

    public int getInventoryQuantity() {
        return InventoryQuantity;
    }

    public void setInventoryQuantity(int inventoryQuantity) {
        InventoryQuantity = inventoryQuantity;
    }

    public int getInventoryQuantity0() {
        return InventoryQuantity0;
    }

    public int getOperateType() {
        return OperateType;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }

    public int getOperateGroup() {
        return OperateGroup;
    }

    public void setOperateGroup(int operateGroup) {
        OperateGroup = operateGroup;
    }

    public Date getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(Date operateTime) {
        OperateTime = operateTime;
    }

    public void setOperator(int operator) {
        Operator = operator;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public int getCheckStatus() {
        return CheckStatus;
    }

    public void setCheckStatus(int checkStatus) {
        CheckStatus = checkStatus;
    }

    public int getAuditor() {
        return Auditor;
    }

    public String getAuditorName() {
        return AuditorName;
    }

    public void setAuditorName(String auditorName) {
        AuditorName = auditorName;
    }

    public Date getAuditTime() {
        return AuditTime;
    }

    public int getOVPrice() {
        return OVPrice;
    }

    public void setOVPrice(int oVPrice) {
        OVPrice = oVPrice;
    }

    public int getOVPrice0() {
        return OVPrice0;
    }

    public int getOVUnitType() {
        return OVUnitType;
    }

    public void setOVUnitType(int oVUnitType) {
        OVUnitType = oVUnitType;
    }

    public int getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(int salePrice) {
        SalePrice = salePrice;
    }

    public int getSalePrice0() {
        return SalePrice0;
    }

    public int getSaleUnitType() {
        return SaleUnitType;
    }

    public void setSaleUnitType(int saleUnitType) {
        SaleUnitType = saleUnitType;
    }

    public String getUnitSmall() {
        return UnitSmall;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setIsChecked(boolean isChecked) {
        IsChecked = isChecked;
    }

    /**
     * Type 1 selects UnitGeneric and every other value selects UnitSmall, so OVUnitType 1 gives
     * the generic unit name while 0 or 2 give the small one; the result is null when the chosen
     * name was never set.
     */
    public String getOVUnit() {
        return OVUnitType == 1 ? UnitGeneric : UnitSmall;
    }

    /**
     * Same rule as getOVUnit but driven by SaleUnitType, so one record can quote its two prices in
     * different units.
     */
    public String getSaleUnit() {
        return SaleUnitType == 1 ? UnitGeneric : UnitSmall;
    }

    /**
     * Leaves numbers at 0, references null and IsChecked false, so both unit getters return
     * UnitSmall, which is then null.
     */
    public DrugOperate() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reading one out of place would
     * shift every later value onto the wrong field, so a new field must be added at the same
     * position in both methods.
     */
    protected DrugOperate(Parcel in) {
        LogID = in.readInt();
        ClinicID = in.readInt();
        DrugID = in.readInt();
        DrugName = in.readString();
        InventoryID = in.readInt();
        InventoryQuantity = in.readInt();
        InventoryQuantity0 = in.readInt();
        OperateType = in.readInt();
        OperateGroup = in.readInt();
        // -1 is the marker writeToParcel uses for a null OperateTime, so it comes back as null;
        // any other value is rebuilt as a new Date from those milliseconds.
        long operatetime0 = in.readLong();
        OperateTime = operatetime0 == -1 ? null : new Date(operatetime0);
        long operatedtime0 = in.readLong();
        OperatedTime = operatedtime0 == -1 ? null : new Date(operatedtime0);
        Operator = in.readInt();
        OperatorName = in.readString();
        CheckStatus = in.readInt();
        Auditor = in.readInt();
        AuditorName = in.readString();
        long audittime0 = in.readLong();
        AuditTime = audittime0 == -1 ? null : new Date(audittime0);
        OVPrice = in.readInt();
        OVPrice0 = in.readInt();
        OVUnitType = in.readInt();
        SalePrice = in.readInt();
        SalePrice0 = in.readInt();
        SaleUnitType = in.readInt();
        UnitGeneric = in.readString();
        UnitSmall = in.readString();
        Remark = in.readString();
        Provider = in.readString();
        StorehouseName = in.readString();
        WarehouseNo = in.readString();
        TotalFee = in.readFloat();
        IsChecked = in.readByte() != 0;
    }

    /**
     * flags is not consulted; the write order here is the contract the Parcel constructor depends
     * on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(LogID);
        dest.writeInt(ClinicID);
        dest.writeInt(DrugID);
        dest.writeString(DrugName);
        dest.writeInt(InventoryID);
        dest.writeInt(InventoryQuantity);
        dest.writeInt(InventoryQuantity0);
        dest.writeInt(OperateType);
        dest.writeInt(OperateGroup);
        // A null OperateTime is written as -1 so the reader can restore null; OperatedTime and
        // AuditTime use the same encoding.
        dest.writeLong(OperateTime != null ? OperateTime.getTime() : -1);
        dest.writeLong(OperatedTime != null ? OperatedTime.getTime() : -1);
        dest.writeInt(Operator);
        dest.writeString(OperatorName);
        dest.writeInt(CheckStatus);
        dest.writeInt(Auditor);
        dest.writeString(AuditorName);
        dest.writeLong(AuditTime != null ? AuditTime.getTime() : -1);
        dest.writeInt(OVPrice);
        dest.writeInt(OVPrice0);
        dest.writeInt(OVUnitType);
        dest.writeInt(SalePrice);
        dest.writeInt(SalePrice0);
        dest.writeInt(SaleUnitType);
        dest.writeString(UnitGeneric);
        dest.writeString(UnitSmall);
        dest.writeString(Remark);
        dest.writeString(Provider);
        dest.writeString(StorehouseName);
        dest.writeString(WarehouseNo);
        dest.writeFloat(TotalFee);
        dest.writeByte(IsChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild a DrugOperate from a Parcel, and
     * newArray supplies typed arrays of the requested size.
     */
    public static final Creator<DrugOperate> CREATOR = new Creator<DrugOperate>() {
        @Override
        public DrugOperate createFromParcel(Parcel in) {
            return new DrugOperate(in);
        }

        @Override
        public DrugOperate[] newArray(int size) {
            return new DrugOperate[size];
        }
    };
}
