/*
 * Describes one charged item inside a package on a visit bill, with its fee, use counts, lab,
 * category and three timestamps, and carries it between Android components as a Parcelable.
 * writeToParcel, readFromParcel and the Parcel constructor each spell out the same field order by
 * hand, so a field added to one must be added at the same position in all three. Nullable dates
 * are sent as epoch milliseconds with -1 marking null, and the VIPGroupLeader boolean as a single
 * byte. The class computes nothing itself; callers fill and read it through its getters and
 * setters.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 套餐内项收费详情
 */

public class OfficeVisitBillingChargeItemSetDetail implements Parcelable {

    private int AutoID;

    private int BillingID;

    private int ClinicID;

    private int LabID;

    private String LabSimpleName;   // 实验室简称

    private int ChargeID;

    private int ParentID;

    private int PatientID;

    private int ChargeType;         // 项目类型：0-协定处方组项目 1-检查项目

    private int ChargeCategory;     // 项目类别

    private String ChargeCategoryName;  // 项目类别名称

    private String ChargeName;      // 项目名称

    private String TakeType;        // 用法，给药途径、服用途径

    private int TotalFee;           // 收费金额（分）

    private int Times;

    private int TimesUse;

    private String CheckItem;       // 检查内容

    private String Remark;

    private Date ExpiredTime;

    private Date UpdatedTime;

    private boolean VIPGroupLeader;                 // 是否是超级VIP会员家族主号, true - 是 false - 否

    private Date BillingTime;

    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int autoID) {
        AutoID = autoID;
    }

    public int getBillingID() {
        return BillingID;
    }

    public void setBillingID(int billingID) {
        BillingID = billingID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public int getLabID() {
        return LabID;
    }

    public void setLabID(int labID) {
        LabID = labID;
    }

    public String getLabSimpleName() {
        return LabSimpleName;
    }

    public void setLabSimpleName(String labSimpleName) {
        LabSimpleName = labSimpleName;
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


    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public int getChargeType() {
        return ChargeType;
    }

    public void setChargeType(int chargeType) {
        ChargeType = chargeType;
    }

    public int getChargeCategory() {
        return ChargeCategory;
    }

    public void setChargeCategory(int chargeCategory) {
        ChargeCategory = chargeCategory;
    }

    public String getChargeCategoryName() {
        return ChargeCategoryName;
    }

    public void setChargeCategoryName(String chargeCategoryName) {
        ChargeCategoryName = chargeCategoryName;
    }

    public String getChargeName() {
        return ChargeName;
    }

    public void setChargeName(String chargeName) {
        ChargeName = chargeName;
    }

    public String getTakeType() {
        return TakeType;
    }

    public void setTakeType(String takeType) {
        TakeType = takeType;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(int totalFee) {
        TotalFee = totalFee;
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

    public String getCheckItem() {
        return CheckItem;
    }

    public void setCheckItem(String checkItem) {
        CheckItem = checkItem;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public Date getExpiredTime() {
        return ExpiredTime;
    }

    public void setExpiredTime(Date expiredTime) {
        ExpiredTime = expiredTime;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    public boolean isVIPGroupLeader() {
        return VIPGroupLeader;
    }

    public void setVIPGroupLeader(boolean VIPGroupLeader) {
        this.VIPGroupLeader = VIPGroupLeader;
    }

    public Date getBillingTime() {
        return BillingTime;
    }

    public void setBillingTime(Date billingTime) {
        BillingTime = billingTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed wire layout: AutoID, BillingID, ClinicID and LabID as ints, LabSimpleName, then
     * ChargeID, ParentID, PatientID, ChargeType and ChargeCategory as ints, three strings,
     * TotalFee, Times and TimesUse as ints, CheckItem and Remark, the expiry and update times as
     * longs, the VIPGroupLeader byte, and last BillingTime as a long. Both readers depend on this
     * exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.AutoID);
        dest.writeInt(this.BillingID);
        dest.writeInt(this.ClinicID);
        dest.writeInt(this.LabID);
        dest.writeString(this.LabSimpleName);
        dest.writeInt(this.ChargeID);
        dest.writeInt(this.ParentID);
        dest.writeInt(this.PatientID);
        dest.writeInt(this.ChargeType);
        dest.writeInt(this.ChargeCategory);
        dest.writeString(this.ChargeCategoryName);
        dest.writeString(this.ChargeName);
        dest.writeString(this.TakeType);
        dest.writeInt(this.TotalFee);
        dest.writeInt(this.Times);
        dest.writeInt(this.TimesUse);
        dest.writeString(this.CheckItem);
        dest.writeString(this.Remark);
        // Each nullable date is written as -1 when null and as getTime() milliseconds otherwise;
        // the readers map -1 back to null.
        dest.writeLong(ExpiredTime != null ? ExpiredTime.getTime() : -1);
        dest.writeLong(UpdatedTime != null ? UpdatedTime.getTime() : -1);
        // true becomes 1 and false 0; the readers treat any non-zero byte as true.
        dest.writeByte(this.VIPGroupLeader ? (byte) 1 : (byte) 0);
        // BillingTime is written after the boolean byte rather than beside the other two dates, so
        // the readers must take it last.
        dest.writeLong(BillingTime != null ? BillingTime.getTime() : -1);
    }

    /**
     * Refills this existing object from the Parcel in the same order as the Parcel constructor;
     * the Parcel must be positioned at the start of data written by writeToParcel, because a
     * mismatched layout shifts values into the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.AutoID = source.readInt();
        this.BillingID = source.readInt();
        this.ClinicID = source.readInt();
        this.LabID = source.readInt();
        this.LabSimpleName = source.readString();
        this.ChargeID = source.readInt();
        this.ParentID = source.readInt();
        this.PatientID = source.readInt();
        this.ChargeType = source.readInt();
        this.ChargeCategory = source.readInt();
        this.ChargeCategoryName = source.readString();
        this.ChargeName = source.readString();
        this.TakeType = source.readString();
        this.TotalFee = source.readInt();
        this.Times = source.readInt();
        this.TimesUse = source.readInt();
        this.CheckItem = source.readString();
        this.Remark = source.readString();
        // Each date comes back as a long and becomes null when it equals the -1 marker, otherwise
        // a Date holding those milliseconds.
        long tmpExpiredTime = source.readLong();
        this.ExpiredTime = tmpExpiredTime == -1 ? null : new Date(tmpExpiredTime);
        long tmpUpdatedTime = source.readLong();
        this.UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
        this.VIPGroupLeader = source.readByte() != 0;
        long tmpBillingTime = source.readLong();
        this.BillingTime = tmpBillingTime == -1 ? null : new Date(tmpBillingTime);
    }

    /**
     * Leaves every int at 0, every string and date at null and VIPGroupLeader false until the
     * setters are called.
     */
    public OfficeVisitBillingChargeItemSetDetail() {
        super();
    }

    /**
     * Builds a fresh instance for CREATOR and repeats readFromParcel's read sequence line for
     * line, so the two must be edited together.
     */
    protected OfficeVisitBillingChargeItemSetDetail(Parcel in) {
        this.AutoID = in.readInt();
        this.BillingID = in.readInt();
        this.ClinicID = in.readInt();
        this.LabID = in.readInt();
        this.LabSimpleName = in.readString();
        this.ChargeID = in.readInt();
        this.ParentID = in.readInt();
        this.PatientID = in.readInt();
        this.ChargeType = in.readInt();
        this.ChargeCategory = in.readInt();
        this.ChargeCategoryName = in.readString();
        this.ChargeName = in.readString();
        this.TakeType = in.readString();
        this.TotalFee = in.readInt();
        this.Times = in.readInt();
        this.TimesUse = in.readInt();
        this.CheckItem = in.readString();
        this.Remark = in.readString();
        long tmpExpiredTime = in.readLong();
        this.ExpiredTime = tmpExpiredTime == -1 ? null : new Date(tmpExpiredTime);
        long tmpUpdatedTime = in.readLong();
        this.UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
        this.VIPGroupLeader = in.readByte() != 0;
        long tmpBillingTime = in.readLong();
        this.BillingTime = tmpBillingTime == -1 ? null : new Date(tmpBillingTime);
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling; createFromParcel
     * delegates to the Parcel constructor, and newArray returns a typed array of the requested
     * size with all slots null.
     */
    public static final Creator<OfficeVisitBillingChargeItemSetDetail> CREATOR = new Creator<OfficeVisitBillingChargeItemSetDetail>() {
        @Override
        public OfficeVisitBillingChargeItemSetDetail createFromParcel(Parcel source) {
            return new OfficeVisitBillingChargeItemSetDetail(source);
        }

        @Override
        public OfficeVisitBillingChargeItemSetDetail[] newArray(int size) {
            return new OfficeVisitBillingChargeItemSetDetail[size];
        }
    };
}
