/*
 * Extends DrugInfo with a previous sale price, an express fee record and a customer remark, and
 * parcels these after DrugInfo's own fields. writeToParcel calls super first and then appends its
 * three fields. The Parcel constructor and readFromParcel likewise call super first and read the
 * same three fields in the same order. The subclass data therefore always follows the superclass
 * data in the parcel.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopCartDrugInfo extends DrugInfo implements Parcelable{
    private int OldSalePrice;
    private ProviderExpressFee ExpressFeeInfo;
    private String CustomerRemark;

    public int getOldSalePrice() {
        return OldSalePrice;
    }

    public void setOldSalePrice(int oldSalePrice) {
        OldSalePrice = oldSalePrice;
    }

    public ProviderExpressFee getExpressFeeInfo() {
        return ExpressFeeInfo;
    }

    public void setExpressFeeInfo(ProviderExpressFee expressFeeInfo) {
        ExpressFeeInfo = expressFeeInfo;
    }

    public String getCustomerRemark() {
        return CustomerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        CustomerRemark = customerRemark;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.OldSalePrice);
        // writeParcelable records the object's class along with its data and accepts null; reading
        // it back needs ProviderExpressFee's class loader.
        dest.writeParcelable(this.ExpressFeeInfo, flags);
        dest.writeString(this.CustomerRemark);
    }

    @Override
    public void readFromParcel(Parcel source) {
        // super must consume DrugInfo's fields first, leaving the parcel positioned at
        // OldSalePrice.
        super.readFromParcel(source);
        this.OldSalePrice = source.readInt();
        this.ExpressFeeInfo = source.readParcelable(ProviderExpressFee.class.getClassLoader());
        this.CustomerRemark = source.readString();
    }

    public ShopCartDrugInfo() {
    }

    protected ShopCartDrugInfo(Parcel in) {
        // Runs the DrugInfo parcel constructor so the parcel is positioned past the parent's
        // fields before the three subclass fields are read.
        super(in);
        this.OldSalePrice = in.readInt();
        this.ExpressFeeInfo = in.readParcelable(ProviderExpressFee.class.getClassLoader());
        this.CustomerRemark = in.readString();
    }

    /**
     * Android looks up this CREATOR for a ShopCartDrugInfo, so unmarshalling rebuilds the subclass
     * through its own Parcel constructor rather than as a plain DrugInfo.
     */
    public static final Parcelable.Creator<ShopCartDrugInfo> CREATOR = new Parcelable.Creator<ShopCartDrugInfo>() {
        @Override
        public ShopCartDrugInfo createFromParcel(Parcel source) {
            return new ShopCartDrugInfo(source);
        }

        @Override
        public ShopCartDrugInfo[] newArray(int size) {
            return new ShopCartDrugInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
