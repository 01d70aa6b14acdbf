/*
 * Holds one income entry and moves it between Android components as a Parcelable. writeToParcel
 * writes the two strings, the int fee and the two dates in a fixed order, and the Parcel
 * constructor reads them back in that order. CREATOR lets the framework rebuild the object.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 收入明细
 */
public class Income implements Parcelable {

    public String IncomeTypeName;
    public String TradeNo;
    public int TotalFee;
    public Date CreatedTime;
    public Date EffectiveTime;

    public String getIncomeTypeName() {
        return IncomeTypeName;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public Date getEffectiveTime() {
        return EffectiveTime;
    }

    public Income() {
    }

    protected Income(Parcel in) {
        IncomeTypeName = in.readString();
        TradeNo = in.readString();
        TotalFee = in.readInt();
        // -1 is writeToParcel's marker for a null date and comes back as null; any other value
        // becomes a new Date.
        long createdtime0 = in.readLong();
        CreatedTime = createdtime0 == -1 ? null : new Date(createdtime0);
        long effectivetime0 = in.readLong();
        EffectiveTime = effectivetime0 == -1 ? null : new Date(effectivetime0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IncomeTypeName);
        dest.writeString(TradeNo);
        dest.writeInt(TotalFee);
        // Null dates are written as -1 so the reader can restore null.
        dest.writeLong(CreatedTime != null ? CreatedTime.getTime() : -1);
        dest.writeLong(EffectiveTime != null ? EffectiveTime.getTime() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this static CREATOR to rebuild Income objects.
     */
    public static final Creator<Income> CREATOR = new Creator<Income>() {
        @Override
        public Income createFromParcel(Parcel in) {
            return new Income(in);
        }

        @Override
        public Income[] newArray(int size) {
            return new Income[size];
        }
    };
}
