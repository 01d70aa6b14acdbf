/*
 * Parcelable billing record holding identifiers, patient and cashier details, trade and creation
 * times and several integer fee totals, compared by trade time with the latest first.
 * writeToParcel and the Parcel constructor handle all the fields in one shared order; Dates go as
 * epoch milliseconds with -1 for null and Confirmed as a byte. Several fields, such as PayStatus,
 * OPNoName, TotalFeePart, TotalDiscount, ContentAttached and StorehouseName, have no accessor here
 * but are still parceled.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 收费单
 */
public class Billing implements Parcelable, Comparable<Billing> {

    public int BillingID;
    public String BillingNo;
    public int BillingType;
    public int BillingStatus;
    public int PayStatus;
    public int OPID;
    /**
     * A String here, not a number; it is parceled with writeString, so null survives.
     */
    public String OPNo;
    public String OPNoName;
    public int VisitID;
    public int PatientID;
    public String PatientName;
    public String PatientPhone;
    public String CashierName;
    public String TradePlatform;
    /**
     * Sort key for compareTo; null means the billing sorts last.
     */
    public Date TradeTime;
    public Date CreatedTime;
    /**
     * The fee totals are plain ints with no conversion in this class; each is parceled in the
     * order declared.
     */
    public int TotalFee;
    public int TotalFeeAdjust;
    public int TotalFeeReal;
    public int TotalFeeOnSale;
    public int TotalFeePart;
    public int TotalDiscount;
    public boolean Confirmed;
    public String ContentAttached;
    public String StorehouseName;

    public int getBillingID() {
        return BillingID;
    }

    public void setBillingID(int billingID) {
        BillingID = billingID;
    }

    public String getBillingNo() {
        return BillingNo;
    }

    public void setBillingNo(String billingNo) {
        BillingNo = billingNo;
    }

    public int getBillingType() {
        return BillingType;
    }

    public void setBillingType(int billingType) {
        BillingType = billingType;
    }

    public int getBillingStatus() {
        return BillingStatus;
    }

    public int getOPID() {
        return OPID;
    }

    public void setOPID(int oPID) {
        OPID = oPID;
    }

    public String getOPNo() {
        return OPNo;
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public int getPatientID() {
        return PatientID;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getPatientPhone() {
        return PatientPhone;
    }

    public String getCashierName() {
        return CashierName;
    }

    public void setCashierName(String cashierName) {
        CashierName = cashierName;
    }

    public String getTradePlatform() {
        return TradePlatform;
    }

    public Date getTradeTime() {
        return TradeTime;
    }

    public void setTradeTime(Date tradeTime) {
        TradeTime = tradeTime;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(int totalFee) {
        TotalFee = totalFee;
    }

    public int getTotalFeeAdjust() {
        return TotalFeeAdjust;
    }

    public void setTotalFeeAdjust(int totalFeeAdjust) {
        TotalFeeAdjust = totalFeeAdjust;
    }

    public int getTotalFeeReal() {
        return TotalFeeReal;
    }

    public void setTotalFeeReal(int totalFeeReal) {
        TotalFeeReal = totalFeeReal;
    }

    public int getTotalFeeOnSale() {
        return TotalFeeOnSale;
    }

    public boolean isConfirmed() {
        return Confirmed;
    }

    /**
     * Later trades first; a billing not yet traded goes last.
     */
    @Override
    public int compareTo(Billing another) {
        // Null cases first: both null gives 0, only this null gives 1 so this goes after, only the
        // other null gives -1 so this goes before.
        if (TradeTime == null || another.TradeTime == null) {
            return TradeTime == another.TradeTime ? 0 : (TradeTime == null ? 1 : -1);
        }
        // Comparing the other's time against this one reverses the order: trade times 500 and 300
        // give 300.compareTo(500), negative, so the billing at 500 sorts first.
        return another.TradeTime.compareTo(TradeTime);
    }

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * the default one.
     */
    public Billing() {
    }

    protected Billing(Parcel in) {
        BillingID = in.readInt();
        BillingNo = in.readString();
        BillingType = in.readInt();
        BillingStatus = in.readInt();
        PayStatus = in.readInt();
        OPID = in.readInt();
        OPNo = in.readString();
        OPNoName = in.readString();
        VisitID = in.readInt();
        PatientID = in.readInt();
        PatientName = in.readString();
        PatientPhone = in.readString();
        CashierName = in.readString();
        TradePlatform = in.readString();
        // Same -1 marker for a null time as writeToParcel; fields are read in exactly the order
        // they were written.
        long tradetime0 = in.readLong();
        TradeTime = tradetime0 == -1 ? null : new Date(tradetime0);
        long createdtime0 = in.readLong();
        CreatedTime = createdtime0 == -1 ? null : new Date(createdtime0);
        TotalFee = in.readInt();
        TotalFeeAdjust = in.readInt();
        TotalFeeReal = in.readInt();
        TotalFeeOnSale = in.readInt();
        TotalFeePart = in.readInt();
        TotalDiscount = in.readInt();
        // Any non-zero byte reads back as true.
        Confirmed = in.readByte() != 0;
        ContentAttached = in.readString();
        StorehouseName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(BillingID);
        dest.writeString(BillingNo);
        dest.writeInt(BillingType);
        dest.writeInt(BillingStatus);
        dest.writeInt(PayStatus);
        dest.writeInt(OPID);
        dest.writeString(OPNo);
        dest.writeString(OPNoName);
        dest.writeInt(VisitID);
        dest.writeInt(PatientID);
        dest.writeString(PatientName);
        dest.writeString(PatientPhone);
        dest.writeString(CashierName);
        dest.writeString(TradePlatform);
        // Dates go out as epoch milliseconds, -1 when null.
        dest.writeLong(TradeTime != null ? TradeTime.getTime() : -1);
        dest.writeLong(CreatedTime != null ? CreatedTime.getTime() : -1);
        dest.writeInt(TotalFee);
        dest.writeInt(TotalFeeAdjust);
        dest.writeInt(TotalFeeReal);
        dest.writeInt(TotalFeeOnSale);
        dest.writeInt(TotalFeePart);
        dest.writeInt(TotalDiscount);
        dest.writeByte(Confirmed ? (byte) 1 : (byte) 0);
        dest.writeString(ContentAttached);
        dest.writeString(StorehouseName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; rebuilds a Billing through the Parcel constructor and sizes arrays
     * for it.
     */
    public static final Creator<Billing> CREATOR = new Creator<Billing>() {
        @Override
        public Billing createFromParcel(Parcel in) {
            return new Billing(in);
        }

        @Override
        public Billing[] newArray(int size) {
            return new Billing[size];
        }
    };
}
