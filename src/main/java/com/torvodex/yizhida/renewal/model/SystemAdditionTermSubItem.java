/*
 * One optional renewal term with a value, name and code, parceled as three strings in declaration
 * order.
 */
package com.torvodex.yizhida.renewal.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemAdditionTermSubItem implements Parcelable{
    public String TermValue;
    public String TermName;
    public String TermCode;

    /**
     * Not parceled, so a copy rebuilt from a Parcel always starts unselected (false).
     */
    public boolean isSel;//界面使用

    /**
     * Read order must stay TermValue, TermName, TermCode to match writeToParcel.
     */
    protected SystemAdditionTermSubItem(Parcel in) {
        TermValue = in.readString();
        TermName = in.readString();
        TermCode = in.readString();
    }

    public static final Creator<SystemAdditionTermSubItem> CREATOR = new Creator<SystemAdditionTermSubItem>() {
        @Override
        public SystemAdditionTermSubItem createFromParcel(Parcel in) {
            return new SystemAdditionTermSubItem(in);
        }

        @Override
        public SystemAdditionTermSubItem[] newArray(int size) {
            return new SystemAdditionTermSubItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TermValue);
        dest.writeString(TermName);
        dest.writeString(TermCode);
    }
}
