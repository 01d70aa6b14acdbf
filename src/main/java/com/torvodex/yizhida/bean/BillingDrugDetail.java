/*
 * Extends DrugInfo with a line-item ID, the owning order's ID and an expand flag, and parcels
 * these three after DrugInfo's own fields.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 药品订单详情
 */
public class BillingDrugDetail extends DrugInfo implements Parcelable {

    private int AutoID;
    private int BillingID;
    private boolean isExpand;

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

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public BillingDrugDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written first, because readFromParcel and the Parcel
        // constructor call the parent before reading these three values. Reordering either side
        // shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.AutoID);
        dest.writeInt(this.BillingID);
        // The flag travels as one byte, 1 for true and 0 for false. On reading, any non-zero byte
        // counts as true.
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.AutoID = source.readInt();
        this.BillingID = source.readInt();
        this.isExpand = source.readByte() != 0;
    }

    /**
     * Used by CREATOR and by BillingDrug when it rebuilds its DetailList.
     */
    protected BillingDrugDetail(Parcel in) {
        super(in);
        this.AutoID = in.readInt();
        this.BillingID = in.readInt();
        this.isExpand = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BillingDrugDetail> CREATOR = new Parcelable.Creator<BillingDrugDetail>() {
        @Override
        public BillingDrugDetail createFromParcel(Parcel source) {
            return new BillingDrugDetail(source);
        }

        @Override
        public BillingDrugDetail[] newArray(int size) {
            return new BillingDrugDetail[size];
        }
    };
}
