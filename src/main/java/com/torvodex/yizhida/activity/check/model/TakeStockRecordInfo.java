/*
 * Holds one stocktake record. TakeStockViewModel.getRecordList fills these public fields by name
 * from the server's JSON. The record can also be handed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor are two halves of one untagged format, so
 * they must name the same fields in the same order, with matching read and write types.
 */
package com.torvodex.yizhida.activity.check.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TakeStockRecordInfo implements Parcelable {
    /**
     * Android's Parcelable machinery uses this factory to rebuild records: createFromParcel goes
     * through the protected constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<TakeStockRecordInfo> CREATOR = new Creator<TakeStockRecordInfo>() {
        @Override
        public TakeStockRecordInfo createFromParcel(Parcel in) {
            return new TakeStockRecordInfo(in);
        }

        @Override
        public TakeStockRecordInfo[] newArray(int size) {
            return new TakeStockRecordInfo[size];
        }
    };
    public String AuditorName;
    public String AutoID;
    public int CheckStatus;
    public int ChineseMedicineFee;
    public int ChinesePatentMedicineFee;
    public int ClinicID;
    public int DrugCount;
    public int InventoryCount;
    public String OperatorName;
    public int StorehouseID;
    public String StorehouseNameString;
    public int TotalFee;
    public Date OperatedTime;


    /**
     * Reads in exactly the order writeToParcel writes. A Parcel carries no field names, so adding
     * or moving a field on one side only shifts every later value; for example, an int could then
     * be read where a string was written.
     */
    protected TakeStockRecordInfo(Parcel in) {
        AuditorName = in.readString();
        AutoID = in.readString();
        CheckStatus = in.readInt();
        ChineseMedicineFee = in.readInt();
        ChinesePatentMedicineFee = in.readInt();
        ClinicID = in.readInt();
        DrugCount = in.readInt();
        InventoryCount = in.readInt();
        OperatorName = in.readString();
        StorehouseID = in.readInt();
        TotalFee = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AuditorName);
        dest.writeString(AutoID);
        dest.writeInt(CheckStatus);
        dest.writeInt(ChineseMedicineFee);
        dest.writeInt(ChinesePatentMedicineFee);
        dest.writeInt(ClinicID);
        dest.writeInt(DrugCount);
        dest.writeInt(InventoryCount);
        dest.writeString(OperatorName);
        dest.writeInt(StorehouseID);
        dest.writeInt(TotalFee);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

}
