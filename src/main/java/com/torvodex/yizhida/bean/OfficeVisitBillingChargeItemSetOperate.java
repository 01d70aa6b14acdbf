/*
 * Holds one operation record for a bill item, tying together the bill and its status, the charge,
 * the patient, the operator and the creation and update times, and passes it between Android
 * components as a Parcelable. writeToParcel fixes the field order, and the Parcel constructor used
 * by CREATOR and readFromParcel both read fields back in that same order, so a new field must go
 * into all three at the same position. Dates are sent as epoch milliseconds with -1 marking null;
 * unlike the other bill beans here, this one has no boolean field.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 就诊账单项目操作记录|退费记录
 */

public class OfficeVisitBillingChargeItemSetOperate implements Parcelable {

    private int AutoID;

    private int ClinicID;

    private int BillingID;

    private int BillingStatus;

    private String BillingStatusName;

    private int ViceBillingID;

    private int LabID;

    private int ChargeID;

    private int ParentID;

    private int ChargeType;

    private String ChargeName;

    private int Times;

    private int TimesUse;

    private int PatientID;

    private String PatientName;

    private String Remark;

    /**
     * Stored as a plain number beside OperatorName; nothing in this class keeps the ID and the
     * name in step.
     */
    private int Operator;           // 操作者ID

    private String OperatorName;    // 操作者名称

    private int OperateType;        // 操作类型：0-新建，1-修改，2-退费

    private Date CreatedTime;       // 新建/操作时间

    private Date UpdatedTime;

    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int autoID) {
        AutoID = autoID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public int getBillingID() {
        return BillingID;
    }

    public void setBillingID(int billingID) {
        BillingID = billingID;
    }

    public int getBillingStatus() {
        return BillingStatus;
    }

    public void setBillingStatus(int billingStatus) {
        BillingStatus = billingStatus;
    }

    public String getBillingStatusName() {
        return BillingStatusName;
    }

    public void setBillingStatusName(String billingStatusName) {
        BillingStatusName = billingStatusName;
    }

    public int getViceBillingID() {
        return ViceBillingID;
    }

    public void setViceBillingID(int viceBillingID) {
        ViceBillingID = viceBillingID;
    }

    public int getLabID() {
        return LabID;
    }

    public void setLabID(int labID) {
        LabID = labID;
    }

    public int getChargeID() {
        return ChargeID;
    }

    public void setChargeID(int chargeID) {
        ChargeID = chargeID;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public int getChargeType() {
        return ChargeType;
    }

    public void setChargeType(int chargeType) {
        ChargeType = chargeType;
    }

    public String getChargeName() {
        return ChargeName;
    }

    public void setChargeName(String chargeName) {
        ChargeName = chargeName;
    }

    public int getTimes() {
        return Times;
    }

    public void setTimes(int times) {
        Times = times;
    }

    public int getTimesUse() {
        return TimesUse;
    }

    public void setTimesUse(int timesUse) {
        TimesUse = timesUse;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getOperator() {
        return Operator;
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

    public int getOperateType() {
        return OperateType;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed wire layout: AutoID, ClinicID, BillingID and BillingStatus as ints, BillingStatusName,
     * then ViceBillingID, LabID, ChargeID, ParentID and ChargeType as ints, ChargeName, Times,
     * TimesUse and PatientID as ints, PatientName and Remark, the Operator int, OperatorName, the
     * OperateType int, and finally the creation and update times as longs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.AutoID);
        dest.writeInt(this.ClinicID);
        dest.writeInt(this.BillingID);
        dest.writeInt(this.BillingStatus);
        dest.writeString(this.BillingStatusName);
        dest.writeInt(this.ViceBillingID);
        dest.writeInt(this.LabID);
        dest.writeInt(this.ChargeID);
        dest.writeInt(this.ParentID);
        dest.writeInt(this.ChargeType);
        dest.writeString(this.ChargeName);
        dest.writeInt(this.Times);
        dest.writeInt(this.TimesUse);
        dest.writeInt(this.PatientID);
        dest.writeString(this.PatientName);
        dest.writeString(this.Remark);
        dest.writeInt(this.Operator);
        dest.writeString(this.OperatorName);
        dest.writeInt(this.OperateType);
        // A null date is written as the -1 marker and any other date as getTime() milliseconds;
        // both readers turn -1 back into null.
        dest.writeLong(CreatedTime != null ? CreatedTime.getTime() : -1);
        dest.writeLong(UpdatedTime != null ? UpdatedTime.getTime() : -1);
    }

    /**
     * Overwrites this existing object from the Parcel in the same order writeToParcel used; the
     * Parcel must be positioned at the start of such a block, because starting elsewhere shifts
     * every value into the wrong field.
     */
    public void readFromParcel(Parcel source) {
        this.AutoID = source.readInt();
        this.ClinicID = source.readInt();
        this.BillingID = source.readInt();
        this.BillingStatus = source.readInt();
        this.BillingStatusName = source.readString();
        this.ViceBillingID = source.readInt();
        this.LabID = source.readInt();
        this.ChargeID = source.readInt();
        this.ParentID = source.readInt();
        this.ChargeType = source.readInt();
        this.ChargeName = source.readString();
        this.Times = source.readInt();
        this.TimesUse = source.readInt();
        this.PatientID = source.readInt();
        this.PatientName = source.readString();
        this.Remark = source.readString();
        this.Operator = source.readInt();
        this.OperatorName = source.readString();
        this.OperateType = source.readInt();
        // The long read here is the creation time; -1 becomes null, anything else a Date with
        // those milliseconds, and the update time that follows is handled the same way.
        long tmpCreatedTime = source.readLong();
        this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        long tmpUpdatedTime = source.readLong();
        this.UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
    }

    /**
     * Leaves every int at 0 and every string and date at null until the setters are called.
     */
    public OfficeVisitBillingChargeItemSetOperate() {
        super();
    }

    /**
     * Builds a fresh instance for CREATOR and repeats readFromParcel's read sequence line for
     * line, so a change to either must be copied into the other.
     */
    protected OfficeVisitBillingChargeItemSetOperate(Parcel in) {
        this.AutoID = in.readInt();
        this.ClinicID = in.readInt();
        this.BillingID = in.readInt();
        this.BillingStatus = in.readInt();
        this.BillingStatusName = in.readString();
        this.ViceBillingID = in.readInt();
        this.LabID = in.readInt();
        this.ChargeID = in.readInt();
        this.ParentID = in.readInt();
        this.ChargeType = in.readInt();
        this.ChargeName = in.readString();
        this.Times = in.readInt();
        this.TimesUse = in.readInt();
        this.PatientID = in.readInt();
        this.PatientName = in.readString();
        this.Remark = in.readString();
        this.Operator = in.readInt();
        this.OperatorName = in.readString();
        this.OperateType = in.readInt();
        long tmpCreatedTime = in.readLong();
        this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        long tmpUpdatedTime = in.readLong();
        this.UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling; createFromParcel
     * delegates to the Parcel constructor, and newArray returns a typed array of the requested
     * size with all slots null.
     */
    public static final Creator<OfficeVisitBillingChargeItemSetOperate> CREATOR = new Creator<OfficeVisitBillingChargeItemSetOperate>() {
        @Override
        public OfficeVisitBillingChargeItemSetOperate createFromParcel(Parcel source) {
            return new OfficeVisitBillingChargeItemSetOperate(source);
        }

        @Override
        public OfficeVisitBillingChargeItemSetOperate[] newArray(int size) {
            return new OfficeVisitBillingChargeItemSetOperate[size];
        }
    };
}
