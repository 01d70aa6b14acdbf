/*
 * Pairs a role name with an int value and passes them between components as a Parcelable.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 权限实体类
 */
public class Role implements Parcelable {

    private String RoleName;
    private int Value;

    public Role() {

    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes RoleName, then Value. The constructor below reads in that same order, so changing one
     * side alone would misalign the read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.RoleName);
        dest.writeInt(this.Value);
    }

    protected Role(Parcel in) {
        this.RoleName = in.readString();
        this.Value = in.readInt();
    }

    /**
     * Rebuilds a Role through the parcel constructor; newArray gives an array filled with nulls.
     */
    public static final Parcelable.Creator<Role> CREATOR = new Parcelable.Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel source) {
            return new Role(source);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };
}
