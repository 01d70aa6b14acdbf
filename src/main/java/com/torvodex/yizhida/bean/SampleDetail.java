/*
 * Holds one lab sample record (ids, barcode, operator names, container and sample attributes, five
 * timestamps) and carries it between Android components as a Parcelable. writeToParcel writes
 * every field in a fixed order. Both the Parcel constructor, reached through CREATOR, and
 * readFromParcel read the fields back in that same order, so all three must change together.
 * Booleans travel as a single byte, and each Date travels as its epoch milliseconds, with -1
 * standing for null. isSameCondition groups records by container type and sample type only.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SampleDetail implements Parcelable{
    /**
     * With the no-argument constructor every int field starts at 0, every boolean at false and
     * every String or Date at null, so an id that was never set reads as 0.
     */
    private int AutoID;
    private String Barcode;
    private int BillingID;
    private int BillingStatus;
    private String BillingStatusName;
    /**
     * The Date fields may be null; the parcel code turns a null into -1 on write and back into
     * null on read.
     */
    private Date BillingTime;
    private boolean Centrifugal;
    private int ChargeID;
    private int ClinicID;
    private String ContainerColor;
    private String ContainerType;
    private boolean EmptyStomach;
    private int ExecutedOperator;
    private String ExecutedOperatorName;
    private Date ExecutedTime;
    private String LabCode;
    private int LabID;
    private Date ReceivedTime;
    private String SampleCapacity;
    private Date SampleTime;
    private String SampleType;
    private int SignedOperator;
    private String SignedOperatorName;
    private Date SignedTime;
    private String StorageCondition;
    private int PatientID;
    private int VisitID;

    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int autoID) {
        AutoID = autoID;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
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

    public Date getBillingTime() {
        return BillingTime;
    }

    public void setBillingTime(Date billingTime) {
        BillingTime = billingTime;
    }

    public boolean isCentrifugal() {
        return Centrifugal;
    }

    public void setCentrifugal(boolean centrifugal) {
        Centrifugal = centrifugal;
    }

    public int getChargeID() {
        return ChargeID;
    }

    public void setChargeID(int chargeID) {
        ChargeID = chargeID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public String getContainerColor() {
        return ContainerColor;
    }

    public void setContainerColor(String containerColor) {
        ContainerColor = containerColor;
    }

    public String getContainerType() {
        return ContainerType;
    }

    public void setContainerType(String containerType) {
        ContainerType = containerType;
    }

    public boolean isEmptyStomach() {
        return EmptyStomach;
    }

    public void setEmptyStomach(boolean emptyStomach) {
        EmptyStomach = emptyStomach;
    }

    public int getExecutedOperator() {
        return ExecutedOperator;
    }

    public void setExecutedOperator(int executedOperator) {
        ExecutedOperator = executedOperator;
    }

    public String getExecutedOperatorName() {
        return ExecutedOperatorName;
    }

    public void setExecutedOperatorName(String executedOperatorName) {
        ExecutedOperatorName = executedOperatorName;
    }

    public Date getExecutedTime() {
        return ExecutedTime;
    }

    public void setExecutedTime(Date executedTime) {
        ExecutedTime = executedTime;
    }

    public String getLabCode() {
        return LabCode;
    }

    public void setLabCode(String labCode) {
        LabCode = labCode;
    }

    public int getLabID() {
        return LabID;
    }

    public void setLabID(int labID) {
        LabID = labID;
    }

    public Date getReceivedTime() {
        return ReceivedTime;
    }

    public void setReceivedTime(Date receivedTime) {
        ReceivedTime = receivedTime;
    }

    public String getSampleCapacity() {
        return SampleCapacity;
    }

    public void setSampleCapacity(String sampleCapacity) {
        SampleCapacity = sampleCapacity;
    }

    public Date getSampleTime() {
        return SampleTime;
    }

    public void setSampleTime(Date sampleTime) {
        SampleTime = sampleTime;
    }

    public String getSampleType() {
        return SampleType;
    }

    public void setSampleType(String sampleType) {
        SampleType = sampleType;
    }

    public int getSignedOperator() {
        return SignedOperator;
    }

    public void setSignedOperator(int signedOperator) {
        SignedOperator = signedOperator;
    }

    public String getSignedOperatorName() {
        return SignedOperatorName;
    }

    public void setSignedOperatorName(String signedOperatorName) {
        SignedOperatorName = signedOperatorName;
    }

    public Date getSignedTime() {
        return SignedTime;
    }

    public void setSignedTime(Date signedTime) {
        SignedTime = signedTime;
    }

    public String getStorageCondition() {
        return StorageCondition;
    }

    public void setStorageCondition(String storageCondition) {
        StorageCondition = storageCondition;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    /**
     * Returns true only when both ContainerType and SampleType are equal, ignoring all other
     * fields. equals is called on this object's values, so both must be non-null here. A null
     * value in detail just gives false, but a null detail argument throws.
     */
    public boolean isSameCondition(SampleDetail detail){
        return getContainerType().equals(detail.getContainerType()) &&
                getSampleType().equals(detail.getSampleType());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes below is the wire format: each read method consumes values in
        // exactly this order, and reordering one write shifts every later field on the read side.
        dest.writeInt(this.AutoID);
        dest.writeString(this.Barcode);
        dest.writeInt(this.BillingID);
        dest.writeInt(this.BillingStatus);
        dest.writeString(this.BillingStatusName);
        // A null Date is written as -1; otherwise getTime gives epoch milliseconds, so a Date at
        // 1000 ms writes 1000.
        dest.writeLong(this.BillingTime != null ? this.BillingTime.getTime() : -1);
        // The boolean is written as byte 1 for true and byte 0 for false.
        dest.writeByte(this.Centrifugal ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ChargeID);
        dest.writeInt(this.ClinicID);
        dest.writeString(this.ContainerColor);
        dest.writeString(this.ContainerType);
        dest.writeByte(this.EmptyStomach ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ExecutedOperator);
        dest.writeString(this.ExecutedOperatorName);
        dest.writeLong(this.ExecutedTime != null ? this.ExecutedTime.getTime() : -1);
        dest.writeString(this.LabCode);
        dest.writeInt(this.LabID);
        dest.writeLong(this.ReceivedTime != null ? this.ReceivedTime.getTime() : -1);
        dest.writeString(this.SampleCapacity);
        dest.writeLong(this.SampleTime != null ? this.SampleTime.getTime() : -1);
        dest.writeString(this.SampleType);
        dest.writeInt(this.SignedOperator);
        dest.writeString(this.SignedOperatorName);
        dest.writeLong(this.SignedTime != null ? this.SignedTime.getTime() : -1);
        dest.writeString(this.StorageCondition);
        dest.writeInt(this.PatientID);
        dest.writeInt(this.VisitID);
    }

    /**
     * Refills an existing instance from a parcel positioned at data produced by writeToParcel. It
     * mirrors the Parcel constructor step for step, so a field added to one must be added to the
     * other and to writeToParcel at the same position.
     */
    public void readFromParcel(Parcel source) {
        this.AutoID = source.readInt();
        this.Barcode = source.readString();
        this.BillingID = source.readInt();
        this.BillingStatus = source.readInt();
        this.BillingStatusName = source.readString();
        long tmpBillingTime = source.readLong();
        // The -1 marker restores null; any other value becomes a new Date, so 1000 yields a Date
        // 1000 ms after the epoch.
        this.BillingTime = tmpBillingTime == -1 ? null : new Date(tmpBillingTime);
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.Centrifugal = source.readByte() != 0;
        this.ChargeID = source.readInt();
        this.ClinicID = source.readInt();
        this.ContainerColor = source.readString();
        this.ContainerType = source.readString();
        this.EmptyStomach = source.readByte() != 0;
        this.ExecutedOperator = source.readInt();
        this.ExecutedOperatorName = source.readString();
        long tmpExecutedTime = source.readLong();
        this.ExecutedTime = tmpExecutedTime == -1 ? null : new Date(tmpExecutedTime);
        this.LabCode = source.readString();
        this.LabID = source.readInt();
        long tmpReceivedTime = source.readLong();
        this.ReceivedTime = tmpReceivedTime == -1 ? null : new Date(tmpReceivedTime);
        this.SampleCapacity = source.readString();
        long tmpSampleTime = source.readLong();
        this.SampleTime = tmpSampleTime == -1 ? null : new Date(tmpSampleTime);
        this.SampleType = source.readString();
        this.SignedOperator = source.readInt();
        this.SignedOperatorName = source.readString();
        long tmpSignedTime = source.readLong();
        this.SignedTime = tmpSignedTime == -1 ? null : new Date(tmpSignedTime);
        this.StorageCondition = source.readString();
        this.PatientID = source.readInt();
        this.VisitID = source.readInt();
    }

    public SampleDetail() {
    }

    /**
     * Called by CREATOR to build a fresh instance. It reads each field with the same type and in
     * the same order as writeToParcel wrote it; reading a long where an int was written would
     * misread that field and every one after it.
     */
    protected SampleDetail(Parcel in) {
        this.AutoID = in.readInt();
        this.Barcode = in.readString();
        this.BillingID = in.readInt();
        this.BillingStatus = in.readInt();
        this.BillingStatusName = in.readString();
        long tmpBillingTime = in.readLong();
        this.BillingTime = tmpBillingTime == -1 ? null : new Date(tmpBillingTime);
        this.Centrifugal = in.readByte() != 0;
        this.ChargeID = in.readInt();
        this.ClinicID = in.readInt();
        this.ContainerColor = in.readString();
        this.ContainerType = in.readString();
        this.EmptyStomach = in.readByte() != 0;
        this.ExecutedOperator = in.readInt();
        this.ExecutedOperatorName = in.readString();
        long tmpExecutedTime = in.readLong();
        this.ExecutedTime = tmpExecutedTime == -1 ? null : new Date(tmpExecutedTime);
        this.LabCode = in.readString();
        this.LabID = in.readInt();
        long tmpReceivedTime = in.readLong();
        this.ReceivedTime = tmpReceivedTime == -1 ? null : new Date(tmpReceivedTime);
        this.SampleCapacity = in.readString();
        long tmpSampleTime = in.readLong();
        this.SampleTime = tmpSampleTime == -1 ? null : new Date(tmpSampleTime);
        this.SampleType = in.readString();
        this.SignedOperator = in.readInt();
        this.SignedOperatorName = in.readString();
        long tmpSignedTime = in.readLong();
        this.SignedTime = tmpSignedTime == -1 ? null : new Date(tmpSignedTime);
        this.StorageCondition = in.readString();
        this.PatientID = in.readInt();
        this.VisitID = in.readInt();
    }

    /**
     * Android locates this static CREATOR field to unmarshal a SampleDetail. createFromParcel
     * delegates to the Parcel constructor, and newArray supplies typed arrays when a parcel holds
     * several records.
     */
    public static final Parcelable.Creator<SampleDetail> CREATOR = new Parcelable.Creator<SampleDetail>() {
        @Override
        public SampleDetail createFromParcel(Parcel source) {
            return new SampleDetail(source);
        }

        @Override
        public SampleDetail[] newArray(int size) {
            return new SampleDetail[size];
        }
    };
}
