/*
 * Holds one employee's link to a clinic department as public fields with matching getters and
 * setters, and makes it Parcelable so it can be passed between Android components. The parcel
 * layout is three ints, a string and then a long for the creation time. writeToParcel,
 * readFromParcel and the protected Parcel constructor must all keep that same order. CREATOR
 * rebuilds instances through that constructor.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class EmployeeDepartment implements Parcelable {
    public int ClinicID;
    public int DepartmentID;
    public int EmployeeID;
    public String DepartmentName;
    public Date CreatedTime;

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int ClinicID) {
        this.ClinicID = ClinicID;
    }

    public int getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(int DepartmentID) {
        this.DepartmentID = DepartmentID;
    }

    public int getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(int EmployeeID) {
        this.EmployeeID = EmployeeID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ClinicID);
        dest.writeInt(this.DepartmentID);
        dest.writeInt(this.EmployeeID);
        dest.writeString(this.DepartmentName);
        // A null CreatedTime is written as -1 so the reader can restore null. A Date whose
        // millisecond value is exactly -1 (one millisecond before the epoch) would therefore come
        // back as null.
        dest.writeLong(this.CreatedTime != null ? this.CreatedTime.getTime() : -1);
    }

    /**
     * Refills an existing instance in place and mirrors the Parcel constructor. It must read in
     * the same order writeToParcel wrote, or values land in the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.ClinicID = source.readInt();
        this.DepartmentID = source.readInt();
        this.EmployeeID = source.readInt();
        this.DepartmentName = source.readString();
        long tmpCreatedTime = source.readLong();
        this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
    }

    public EmployeeDepartment() {
    }

    protected EmployeeDepartment(Parcel in) {
        this.ClinicID = in.readInt();
        this.DepartmentID = in.readInt();
        this.EmployeeID = in.readInt();
        this.DepartmentName = in.readString();
        long tmpCreatedTime = in.readLong();
        this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
    }

    /**
     * The Parcel framework calls createFromParcel to rebuild an instance and newArray to allocate
     * typed arrays when unparceling lists.
     */
    public static final Parcelable.Creator<EmployeeDepartment> CREATOR = new Parcelable.Creator<EmployeeDepartment>() {
        @Override
        public EmployeeDepartment createFromParcel(Parcel source) {
            return new EmployeeDepartment(source);
        }

        @Override
        public EmployeeDepartment[] newArray(int size) {
            return new EmployeeDepartment[size];
        }
    };
}
