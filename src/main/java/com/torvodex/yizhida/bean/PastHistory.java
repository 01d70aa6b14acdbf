/*
 * Holds one past-history tag name and its occurrence count, and can be flattened into an Android
 * Parcel and rebuilt from one through CREATOR and the protected Parcel constructor.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 患者既往史
 */
public class PastHistory implements Parcelable {
    // 出现次数
    private int Frequency;

    // 名称
    private String TagName;

    public PastHistory() {

    }

    public int getFrequency() {
        return Frequency;
    }

    public void setFrequency(int value) {
        this.Frequency = value;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String value) {
        this.TagName = value;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // The int is written before the string, and the Parcel constructor reads them in this same
        // order, so changing one side alone misreads the data.
        dest.writeInt(this.Frequency);
        dest.writeString(this.TagName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PastHistory> CREATOR = new Creator<PastHistory>() {
        public PastHistory createFromParcel(Parcel in) {
            return new PastHistory(in);
        }

        public PastHistory[] newArray(int size) {
            return new PastHistory[size];
        }
    };

    protected PastHistory (Parcel in) {
        this.Frequency = in.readInt();
        this.TagName = in.readString();
    }
}
