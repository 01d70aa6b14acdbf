/*
 * Holds one lab-test result line of a visit bill and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens every field in a fixed order, and both the Parcel constructor
 * (reached through CREATOR) and readFromParcel read them back in that same order, so all three
 * sequences must change together when a field is added or moved. Dates travel as epoch
 * milliseconds with -1 standing for null, and the checked flag travels as one byte. compareTo
 * sorts records by AutoID, largest first.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 就诊账单检验单项目结果
 */

public class OfficeVisitBillingChargeItemResult implements Parcelable,Comparable<OfficeVisitBillingChargeItemResult>{

    private int AutoID;

    private int ClinicID;

    private int PatientID;

    private int BillingID;

    private int LabID;

    private String Barcode;         // 条码号

    private String ItemName;        // 项目名称

    private String ItemCode;        // 项目代码

    private String TestMethod;      // 测试方式

    private String ItemValue;       // 测试结果

    private String Unit;            // 测试结果单位

    private String ItemValueReference;  // 测试参考值

    private int CriticalFlag;           // 异常标志：，正常值，1：↑ ，2：↓,3:出错

    private String ResultStatus;        // 结果状态: F / C - 测量完成、P - 与标准结果不同、Other - 测量中

    private Date CreatedTime;           // 新建日期

    /**
     * Starts as true only for objects built with the no-argument constructor; an object rebuilt
     * from a Parcel takes whatever byte was written instead.
     */
    private boolean isChecked = true;

    public OfficeVisitBillingChargeItemResult() {
        super();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel values carry no names,
     * so reading one out of turn shifts every later field into the wrong slot.
     */
    protected OfficeVisitBillingChargeItemResult(Parcel in) {
        AutoID = in.readInt();
        ClinicID = in.readInt();
        PatientID = in.readInt();
        BillingID = in.readInt();
        LabID = in.readInt();
        Barcode = in.readString();
        ItemName = in.readString();
        ItemCode = in.readString();
        TestMethod = in.readString();
        ItemValue = in.readString();
        Unit = in.readString();
        ItemValueReference = in.readString();
        CriticalFlag = in.readInt();
        ResultStatus = in.readString();
        long tmpCreatedTime = in.readLong();
        // -1 is the marker writeToParcel writes for a null CreatedTime, so it is turned back into
        // null rather than into a Date.
        CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        // Any non-zero byte counts as true; writeToParcel only ever writes 1 or 0.
        isChecked = in.readByte() == 0 ? false: true;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray returns a typed array of the requested size with every slot null.
     */
    public static final Creator<OfficeVisitBillingChargeItemResult> CREATOR = new Creator<OfficeVisitBillingChargeItemResult>() {
        @Override
        public OfficeVisitBillingChargeItemResult createFromParcel(Parcel in) {
            return new OfficeVisitBillingChargeItemResult(in);
        }

        @Override
        public OfficeVisitBillingChargeItemResult[] newArray(int size) {
            return new OfficeVisitBillingChargeItemResult[size];
        }
    };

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

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public int getBillingID() {
        return BillingID;
    }

    public void setBillingID(int billingID) {
        BillingID = billingID;
    }

    public int getLabID() {
        return LabID;
    }

    public void setLabID(int labID) {
        LabID = labID;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getTestMethod() {
        return TestMethod;
    }

    public void setTestMethod(String testMethod) {
        TestMethod = testMethod;
    }

    public String getItemValue() {
        return ItemValue;
    }

    public void setItemValue(String itemValue) {
        ItemValue = itemValue;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getItemValueReference() {
        return ItemValueReference;
    }

    public void setItemValueReference(String itemValueReference) {
        ItemValueReference = itemValueReference;
    }

    public int getCriticalFlag() {
        return CriticalFlag;
    }

    public void setCriticalFlag(int criticalFlag) {
        CriticalFlag = criticalFlag;
    }

    public String getResultStatus() {
        return ResultStatus;
    }

    public void setResultStatus(String resultStatus) {
        ResultStatus = resultStatus;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: five ints, seven strings, the CriticalFlag int,
     * ResultStatus, the creation time as a long, then the checked byte; null strings go through
     * Parcel.writeString and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.AutoID);
        dest.writeInt(this.ClinicID);
        dest.writeInt(this.PatientID);
        dest.writeInt(this.BillingID);
        dest.writeInt(this.LabID);
        dest.writeString(this.Barcode);
        dest.writeString(this.ItemName);
        dest.writeString(this.ItemCode);
        dest.writeString(this.TestMethod);
        dest.writeString(this.ItemValue);
        dest.writeString(this.Unit);
        dest.writeString(this.ItemValueReference);
        dest.writeInt(this.CriticalFlag);
        dest.writeString(this.ResultStatus);
        // A null date is written as the -1 marker, which both readers turn back into null; any
        // other date is written as getTime() milliseconds.
        dest.writeLong(CreatedTime != null ? CreatedTime.getTime() : -1);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites this existing object from the Parcel, mirroring the Parcel constructor field for
     * field; the Parcel's read position must sit at the start of a block written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.AutoID = source.readInt();
        this.ClinicID = source.readInt();
        this.PatientID = source.readInt();
        this.BillingID = source.readInt();
        this.LabID = source.readInt();
        this.Barcode = source.readString();
        this.ItemName = source.readString();
        this.ItemCode = source.readString();
        this.TestMethod = source.readString();
        this.ItemValue = source.readString();
        this.Unit = source.readString();
        this.ItemValueReference = source.readString();
        this.CriticalFlag = source.readInt();
        this.ResultStatus = source.readString();
        long tmpCreatedTime = source.readLong();
        CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        this.isChecked = source.readByte() != 0;
    }

    /**
     * Orders by AutoID in descending order: comparing an object with AutoID 3 to one with AutoID 7
     * returns 1, so a sorted list puts 7 before 3, and equal IDs return 0. Using < and > instead
     * of subtracting the IDs keeps the sign right even for values near Integer.MIN_VALUE and
     * Integer.MAX_VALUE.
     */
    @Override
    public int compareTo(OfficeVisitBillingChargeItemResult o) {
        if (getAutoID() < o.getAutoID()) {
            return 1;
        } else if (getAutoID() > o.getAutoID()) {
            return -1;
        }
        return 0;
    }
}
