/*
 * Holds a department's ID and name and can be sent through a Parcel. Both fields are public and
 * also have setters, so either path can change them.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Department implements Parcelable {

	public int DepartmentID;//科室ID

    public int getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(int mDepartmentID) {
        this.DepartmentID = mDepartmentID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String mDepartmentName) {
        this.DepartmentName = mDepartmentName;
    }

    public String DepartmentName;//科室名

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The ID is written before the name. The Parcel constructor and readFromParcel read in
		// that same order, so all three have to change together.
		dest.writeInt(this.DepartmentID);
		dest.writeString(this.DepartmentName);
	}

	/**
	 * Overwrites this object's fields from source. The parcel must be positioned at a Department
	 * that writeToParcel wrote.
	 */
	public void readFromParcel(Parcel source) {
		this.DepartmentID = source.readInt();
		this.DepartmentName = source.readString();
	}

	public Department() {
	}

	protected Department(Parcel in) {
		this.DepartmentID = in.readInt();
		this.DepartmentName = in.readString();
	}

	/**
	 * The framework uses this to rebuild a Department from a Parcel. newArray returns an array of
	 * nulls.
	 */
	public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
		@Override
		public Department createFromParcel(Parcel source) {
			return new Department(source);
		}

		@Override
		public Department[] newArray(int size) {
			return new Department[size];
		}
	};
}
