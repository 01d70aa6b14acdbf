/*
 * Carries a provider's account figures and name as a Parcelable that can also be sorted.
 * writeToParcel flattens the stored fields in a fixed order, and the protected constructor,
 * reached through CREATOR, reads them back in that order. UpdatedTime travels as a long, with -1
 * standing for null. compareTo orders providers by ProviderID, highest first.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Provider implements Parcelable, Comparable<Provider> {

    private int TotalPoint;
    private int ProviderType;
    private int BalanceDonation;
    private int UpdatedBy;
    private int BalancePrepay;
    private int TotalBalance;
    private int ClinicID;
    private int TotalConsumption;
    private String ProviderName;
    /**
     * Unlike the other totals this one is a String, so it is parcelled with writeString and
     * readString rather than writeInt.
     */
    private String TotalPrepay;
    private int ProviderID;
    private int Discount;
    private int ProviderSort;
    private int TotalDonation;
    private int AutoID;
    private int CountDrug;
    /**
     * May be null; the parcel code maps null to -1 and back.
     */
    private Date UpdatedTime;


    /**
     * DayWarning and DiskSizeWarning are not written to the parcel, so an instance rebuilt through
     * CREATOR has both set to null.
     */
    public String DayWarning;//失效日期提示语
    public String DiskSizeWarning;//失效盘存数量提示语

    /**
     * Leaves the ints at 0, and ProviderName, TotalPrepay and UpdatedTime null.
     */
    public Provider() {

    }

    public int getTotalPoint() {
        return TotalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        TotalPoint = totalPoint;
    }

    public int getProviderType() {
        return ProviderType;
    }

    public void setProviderType(int providerType) {
        ProviderType = providerType;
    }

    public int getBalanceDonation() {
        return BalanceDonation;
    }

    public void setBalanceDonation(int balanceDonation) {
        BalanceDonation = balanceDonation;
    }

    public int getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        UpdatedBy = updatedBy;
    }

    public int getBalancePrepay() {
        return BalancePrepay;
    }

    public void setBalancePrepay(int balancePrepay) {
        BalancePrepay = balancePrepay;
    }

    public int getTotalBalance() {
        return TotalBalance;
    }

    public void setTotalBalance(int totalBalance) {
        TotalBalance = totalBalance;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public int getTotalConsumption() {
        return TotalConsumption;
    }

    public void setTotalConsumption(int totalConsumption) {
        TotalConsumption = totalConsumption;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getTotalPrepay() {
        return TotalPrepay;
    }

    public void setTotalPrepay(String totalPrepay) {
        TotalPrepay = totalPrepay;
    }

    public int getProviderID() {
        return ProviderID;
    }

    public void setProviderID(int providerID) {
        ProviderID = providerID;
    }

    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int discount) {
        Discount = discount;
    }

    public int getProviderSort() {
        return ProviderSort;
    }

    public void setProviderSort(int providerSort) {
        ProviderSort = providerSort;
    }

    public int getTotalDonation() {
        return TotalDonation;
    }

    public void setTotalDonation(int totalDonation) {
        TotalDonation = totalDonation;
    }

    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int autoID) {
        AutoID = autoID;
    }

    public int getCountDrug() {
        return CountDrug;
    }

    public void setCountDrug(int countDrug) {
        CountDrug = countDrug;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    /**
     * Returns 0: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 17 values: 8 ints, ProviderName and TotalPrepay, 6 more ints, then UpdatedTime as a
     * long. The constructor below reads them in this order, so the two must change together. The
     * flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.TotalPoint);
        dest.writeInt(this.ProviderType);
        dest.writeInt(this.BalanceDonation);
        dest.writeInt(this.UpdatedBy);
        dest.writeInt(this.BalancePrepay);
        dest.writeInt(this.TotalBalance);
        dest.writeInt(this.ClinicID);
        dest.writeInt(this.TotalConsumption);
        dest.writeString(this.ProviderName);
        dest.writeString(this.TotalPrepay);
        dest.writeInt(this.ProviderID);
        dest.writeInt(this.Discount);
        dest.writeInt(this.ProviderSort);
        dest.writeInt(this.TotalDonation);
        dest.writeInt(this.AutoID);
        dest.writeInt(this.CountDrug);
        // The date is stored as its millisecond value, and null is stored as -1 so the reader can
        // tell the two apart. For example, null gives -1, and a date 1000 ms after the epoch gives
        // 1000.
        dest.writeLong(UpdatedTime != null ? UpdatedTime.getTime() : -1);
    }

    protected Provider(Parcel in) {
        this.TotalPoint = in.readInt();
        this.ProviderType = in.readInt();
        this.BalanceDonation = in.readInt();
        this.UpdatedBy = in.readInt();
        this.BalancePrepay = in.readInt();
        this.TotalBalance = in.readInt();
        this.ClinicID = in.readInt();
        this.TotalConsumption = in.readInt();
        this.ProviderName = in.readString();
        this.TotalPrepay = in.readString();
        this.ProviderID = in.readInt();
        this.Discount = in.readInt();
        this.ProviderSort = in.readInt();
        this.TotalDonation = in.readInt();
        this.AutoID = in.readInt();
        this.CountDrug = in.readInt();
        // Reads the long written last and turns -1 back into null; any other value becomes a new
        // Date with those milliseconds.
        long tmpUpdatedTime = in.readLong();
        this.UpdatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
    }

    /**
     * Rebuilds a Provider through the parcel constructor; newArray gives an array filled with
     * nulls.
     */
    public static final Parcelable.Creator<Provider> CREATOR = new Parcelable.Creator<Provider>() {
        @Override
        public Provider createFromParcel(Parcel source) {
            return new Provider(source);
        }

        @Override
        public Provider[] newArray(int size) {
            return new Provider[size];
        }
    };

    /**
     * Sorts by ProviderID, highest first. With this.ProviderID 5 and another's 9 the result is 4,
     * a positive value, so this sorts after another. Equal IDs give 0 even if other fields differ.
     */
    @Override
    public int compareTo(Provider another) {
        return another.ProviderID - this.ProviderID;
    }
}
