/*
 * Holds an allergy tag's name and frequency and can be passed through a Parcel. writeToParcel
 * writes the int and then the string, the Parcel constructor reads them in that same order, and
 * CREATOR calls that constructor to rebuild an object or to size arrays.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Allergy implements Parcelable {

    private int Frequency;
    private String TagName;

    public int getFrequency() {
        return Frequency;
    }

    public void setFrequency(int Frequency) {
        this.Frequency = Frequency;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String TagName) {
        this.TagName = TagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or the fields come
        // back mixed up.
        dest.writeInt(this.Frequency);
        dest.writeString(this.TagName);
    }

    public Allergy() {
    }

    protected Allergy(Parcel in) {
        this.Frequency = in.readInt();
        this.TagName = in.readString();
    }

    public static final Parcelable.Creator<Allergy> CREATOR = new Parcelable.Creator<Allergy>() {
        @Override
        public Allergy createFromParcel(Parcel source) {
            return new Allergy(source);
        }

        @Override
        public Allergy[] newArray(int size) {
            return new Allergy[size];
        }
    };
}
