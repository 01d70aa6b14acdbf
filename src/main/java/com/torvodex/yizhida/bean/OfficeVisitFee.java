/*
 * Holds one fee line of a visit and passes it between Android components as a Parcelable. The line
 * records which fee item it is, its price and totals, billing and payment status codes, an
 * insurance code, a lab link, a string unique ID and the last update time. writeToParcel and the
 * Parcel constructor handle the same nineteen values in the same order. The nullable UpdatedTime
 * is carried as a long, with -1 meaning null. toString prints every field on one line.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class OfficeVisitFee implements Parcelable {
    private int AutoID;
    private int ChargeID;
    private int ClinicID;
    private int FeeID;
    private String FeeCode;
    private String FeeName;
    /**
     * Amounts are plain ints. The class does no arithmetic and does not link Price, TotalFee,
     * TotalDiscount and TotalFeeOriginal to one another.
     */
    private int Price;
    private int VisitID;
    private int DoctorID;
    private int PatientID;
    private int TotalFee;
    /**
     * The only field that is neither a string nor an int. See the -1 handling in writeToParcel and
     * the Parcel constructor.
     */
    private Date UpdatedTime;
    private int BillingStatus;
    private String InsuranceCode;
    private int LabID;
    private int PayStatus;
    /**
     * Public with no accessors, yet parceled and printed like the private fields.
     */
    public int TotalDiscount;
    public int TotalFeeOriginal;
    private String UniqueID;

    public int getBillingStatus() {
        return BillingStatus;
    }

    public void setBillingStatus(int billingStatus) {
        BillingStatus = billingStatus;
    }

    public String getInsuranceCode() {
        return InsuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        InsuranceCode = insuranceCode;
    }

    public int getLabID() {
        return LabID;
    }

    public void setLabID(int labID) {
        LabID = labID;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public String getUniqueID() {
        return UniqueID;
    }

    public void setUniqueID(String uniqueID) {
        UniqueID = uniqueID;
    }

    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int autoID) {
        AutoID = autoID;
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

    public int getFeeID() {
        return FeeID;
    }

    public void setFeeID(int feeID) {
        FeeID = feeID;
    }

    public String getFeeCode() {
        return FeeCode;
    }

    public void setFeeCode(String feeCode) {
        FeeCode = feeCode;
    }

    public String getFeeName() {
        return FeeName;
    }

    public void setFeeName(String feeName) {
        FeeName = feeName;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(int totalFee) {
        TotalFee = totalFee;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the Parcel constructor. A new
        // field must be added to both in the same place, or every later value is read into the
        // wrong field.
        dest.writeInt(this.AutoID);
        dest.writeInt(this.ChargeID);
        dest.writeInt(this.ClinicID);
        dest.writeInt(this.FeeID);
        dest.writeString(this.FeeCode);
        dest.writeString(this.FeeName);
        dest.writeInt(this.Price);
        dest.writeInt(this.VisitID);
        dest.writeInt(this.DoctorID);
        dest.writeInt(this.PatientID);
        dest.writeInt(this.TotalFee);
        // A Parcel has no null long, so a null UpdatedTime is written as -1 and a set one as its
        // epoch milliseconds. A date exactly 1 ms before the epoch is also written as -1.
        dest.writeLong(this.UpdatedTime != null ? this.UpdatedTime.getTime() : -1);
        dest.writeInt(this.BillingStatus);
        dest.writeString(this.InsuranceCode);
        dest.writeInt(this.LabID);
        dest.writeInt(this.PayStatus);
        dest.writeInt(this.TotalDiscount);
        dest.writeInt(this.TotalFeeOriginal);
        dest.writeString(this.UniqueID);
    }

    /**
     * For callers that fill the fee through setters; numeric fields start at 0, and strings and
     * the date start at null.
     */
    public OfficeVisitFee() {
    }

    protected OfficeVisitFee(Parcel in) {
        this.AutoID = in.readInt();
        this.ChargeID = in.readInt();
        this.ClinicID = in.readInt();
        this.FeeID = in.readInt();
        this.FeeCode = in.readString();
        this.FeeName = in.readString();
        this.Price = in.readInt();
        this.VisitID = in.readInt();
        this.DoctorID = in.readInt();
        this.PatientID = in.readInt();
        this.TotalFee = in.readInt();
        // Reverses the marker: -1 yields null, and any other value yields a Date at that many
        // milliseconds since the epoch. For example, 0 yields the epoch itself, not null.
        long tmpUpdatedTime = in.readLong();
        this.UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
        this.BillingStatus = in.readInt();
        this.InsuranceCode = in.readString();
        this.LabID = in.readInt();
        this.PayStatus = in.readInt();
        this.TotalDiscount = in.readInt();
        this.TotalFeeOriginal = in.readInt();
        this.UniqueID = in.readString();
    }

    /**
     * Android finds this public static field by name to unparcel the class. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls of the given
     * size.
     */
    public static final Creator<OfficeVisitFee> CREATOR = new Creator<OfficeVisitFee>() {
        @Override
        public OfficeVisitFee createFromParcel(Parcel source) {
            return new OfficeVisitFee(source);
        }

        @Override
        public OfficeVisitFee[] newArray(int size) {
            return new OfficeVisitFee[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null' and an empty
        // string as ''. UpdatedTime prints through Date.toString, or as null when unset.
        return "OfficeVisitFee{" +
                "AutoID=" + AutoID +
                ", ChargeID=" + ChargeID +
                ", ClinicID=" + ClinicID +
                ", FeeID=" + FeeID +
                ", FeeCode='" + FeeCode + '\'' +
                ", FeeName='" + FeeName + '\'' +
                ", Price=" + Price +
                ", VisitID=" + VisitID +
                ", DoctorID=" + DoctorID +
                ", PatientID=" + PatientID +
                ", TotalFee=" + TotalFee +
                ", UpdatedTime=" + UpdatedTime +
                ", BillingStatus=" + BillingStatus +
                ", InsuranceCode='" + InsuranceCode + '\'' +
                ", LabID=" + LabID +
                ", PayStatus=" + PayStatus +
                ", TotalDiscount=" + TotalDiscount +
                ", TotalFeeOriginal=" + TotalFeeOriginal +
                ", UniqueID='" + UniqueID + '\'' +
                '}';
    }
}
