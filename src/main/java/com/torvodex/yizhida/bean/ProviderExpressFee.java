/*
 * Carries a provider's express-fee quote for one province and city. The totals, weight and fee are
 * ints, and the fee rules are one raw string. writeToParcel flattens eight values in a fixed
 * order. The protected constructor used by CREATOR and readFromParcel both read them back in that
 * order, so all three must change together.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProviderExpressFee implements Parcelable {

    /**
     * "ProviderID": 31704,
     * "ProvinceID": 320000,
     * "CityID": 320500,
     * "TotalFee": 15000,
     * "StorageCondition": 1,
     * "ExpressCondition": "[{\"Weight\":1000,\"Fee\":800,\"Step\":500},{\"Weight\":5000,\"Fee\":1000,\"Step\":500},{\"Weight\":0,\"Fee\":2000,\"Step\":500}]",
     * "Weight": 1500,
     * "ExpressFee": 1000
     */

    private int ProviderID;
    private int ProvinceID;
    private int CityID;
    private int TotalFee;
    private int StorageCondition;
    /**
     * Kept as unparsed text, as in the sample above. Nothing in this class reads its contents; it
     * is parcelled with writeString.
     */
    private String ExpressCondition;
    private int Weight;
    private int ExpressFee;

    public int getProviderID() {
        return ProviderID;
    }

    public void setProviderID(int providerID) {
        ProviderID = providerID;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(int provinceID) {
        ProvinceID = provinceID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(int totalFee) {
        TotalFee = totalFee;
    }

    public int getStorageCondition() {
        return StorageCondition;
    }

    public void setStorageCondition(int storageCondition) {
        StorageCondition = storageCondition;
    }

    public String getExpressCondition() {
        return ExpressCondition;
    }

    public void setExpressCondition(String expressCondition) {
        ExpressCondition = expressCondition;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public int getExpressFee() {
        return ExpressFee;
    }

    public void setExpressFee(int expressFee) {
        ExpressFee = expressFee;
    }

    /**
     * Returns 0: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is ProviderID, ProvinceID, CityID, TotalFee, StorageCondition, then the
     * ExpressCondition string, then Weight and ExpressFee. A reader that took Weight before
     * ExpressCondition would read the string's slot as an int. The flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ProviderID);
        dest.writeInt(this.ProvinceID);
        dest.writeInt(this.CityID);
        dest.writeInt(this.TotalFee);
        dest.writeInt(this.StorageCondition);
        dest.writeString(this.ExpressCondition);
        dest.writeInt(this.Weight);
        dest.writeInt(this.ExpressFee);
    }

    /**
     * Refills this existing instance in place from a parcel written by writeToParcel, overwriting
     * all eight fields.
     */
    public void readFromParcel(Parcel source) {
        this.ProviderID = source.readInt();
        this.ProvinceID = source.readInt();
        this.CityID = source.readInt();
        this.TotalFee = source.readInt();
        this.StorageCondition = source.readInt();
        this.ExpressCondition = source.readString();
        this.Weight = source.readInt();
        this.ExpressFee = source.readInt();
    }

    /**
     * Leaves all ints at 0 and ExpressCondition null.
     */
    public ProviderExpressFee() {
    }

    /**
     * Called by CREATOR; repeats readFromParcel's reads to build a new instance.
     */
    protected ProviderExpressFee(Parcel in) {
        this.ProviderID = in.readInt();
        this.ProvinceID = in.readInt();
        this.CityID = in.readInt();
        this.TotalFee = in.readInt();
        this.StorageCondition = in.readInt();
        this.ExpressCondition = in.readString();
        this.Weight = in.readInt();
        this.ExpressFee = in.readInt();
    }

    /**
     * Builds each instance through the parcel constructor; newArray returns an array filled with
     * nulls.
     */
    public static final Creator<ProviderExpressFee> CREATOR = new Creator<ProviderExpressFee>() {
        @Override
        public ProviderExpressFee createFromParcel(Parcel source) {
            return new ProviderExpressFee(source);
        }

        @Override
        public ProviderExpressFee[] newArray(int size) {
            return new ProviderExpressFee[size];
        }
    };
}
