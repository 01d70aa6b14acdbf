/*
 * Holds one clinic's renewal state and fee figures, and can be passed between components through a
 * Parcel. Most values are strings; ServiceAmount is the only int. The two term lists are parceled
 * as typed lists of SystemAdditionTermSubItem.
 */
package com.torvodex.yizhida.renewal.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RenewalBaseInfo implements Parcelable{
    public String UsedAccount;//占用账号数量
    public String ClinicName;//机构名
    public String ExpiredTime;//过期日期
    public String SystemEditionName;//当前系统的版本

    public String DiskSizeUsed;//已用容量大小

    public String TotalAccount;//机构已有的账号数量
    public String TotalDiskSize;//机构已有的磁盘容量
    public String ServiceFee;//服务费用
    public String ExcessFee;//额外用户费用
    public String ExcessDiskSizeFee;//额外磁盘存储容量费用
    public String OverdueProportion;//延期利息比例

    public String ClinicID;//机构的ID

    public int ServiceAmount;//续费的服务年限

    /**
     * ExcessDiskSize, ExcessAccount and RenewDiscountDictionary are neither written nor read by
     * the Parcel code, so an object rebuilt from a Parcel has them null.
     */
    public String ExcessDiskSize;//本次续费时的版本支持的磁盘最大容量
    public String ExcessAccount;//本次续费时，获取到的版本所支持的最大用户数

    public List<SystemAdditionTermSubItem> AdditionSettingTerms;//本次续费某一可选项时该续费服务的拓展内容
    public List<SystemAdditionTermSubItem> NotAdditionSettingTerms;//本次续费未选中可选项时拓展信息

    public String AdditionFee;//该项费用

    public RenewDiscountDictionary[] RenewDiscountDictionary;

    /**
     * Reads fields in exactly the order writeToParcel writes them; ClinicID comes last here though
     * it is declared earlier, and any change to one order must be made to the other or every later
     * field shifts.
     */
    protected RenewalBaseInfo(Parcel in) {
        UsedAccount = in.readString();
        ClinicName = in.readString();
        ExpiredTime = in.readString();
        SystemEditionName = in.readString();
        DiskSizeUsed = in.readString();
        TotalAccount = in.readString();
        TotalDiskSize = in.readString();
        ServiceFee = in.readString();
        ExcessFee = in.readString();
        ExcessDiskSizeFee = in.readString();
        OverdueProportion = in.readString();
        ServiceAmount = in.readInt();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        AdditionSettingTerms = in.createTypedArrayList( SystemAdditionTermSubItem.CREATOR);
        NotAdditionSettingTerms = in.createTypedArrayList( SystemAdditionTermSubItem.CREATOR);
        AdditionFee = in.readString();
        ClinicID = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparceling.
     */
    public static final Creator<RenewalBaseInfo> CREATOR = new Creator<RenewalBaseInfo>() {
        @Override
        public RenewalBaseInfo createFromParcel(Parcel in) {
            return new RenewalBaseInfo(in);
        }

        @Override
        public RenewalBaseInfo[] newArray(int size) {
            return new RenewalBaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UsedAccount);
        dest.writeString(ClinicName);
        dest.writeString(ExpiredTime);
        dest.writeString(SystemEditionName);
        dest.writeString(DiskSizeUsed);
        dest.writeString(TotalAccount);
        dest.writeString(TotalDiskSize);
        dest.writeString(ServiceFee);
        dest.writeString(ExcessFee);
        dest.writeString(ExcessDiskSizeFee);
        dest.writeString(OverdueProportion);
        dest.writeInt(ServiceAmount);
        dest.writeTypedList(AdditionSettingTerms);
        dest.writeTypedList(NotAdditionSettingTerms);
        dest.writeString(AdditionFee);
        dest.writeString(ClinicID);
    }
}
