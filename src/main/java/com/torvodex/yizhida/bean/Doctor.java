/*
 * A clinic doctor that can be sorted by DoctorID, passed between Android components as a Parcel,
 * and saved to the local database through LitePal, which LitePalSupport brings in. The Parcel
 * constructor and writeToParcel share one field order. That order includes RegistrationFee, which
 * has no getter.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * 医生；按 DoctorID 排序，本地存一份(LitePal)
 */
public class Doctor extends LitePalSupport implements Parcelable, Comparable<Doctor> {

    public int DoctorID;
    public String DoctorName;
    public int EmployeeID;
    public String EmployeeName;
    public String EMRType;
    /**
     * ClinicID is a long, unlike the other ids, so the Parcel code uses readLong and writeLong for
     * it. Switching to int on only one side would misread every later field.
     */
    public long ClinicID;
    public int WaittingCount;
    public int RegistrationFee;

    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public int getEmployeeID() {
        return EmployeeID;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public String getEMRType() {
        return EMRType;
    }

    public long getClinicID() {
        return ClinicID;
    }

    public int getWaittingCount() {
        return WaittingCount;
    }

    @Override
    public int compareTo(Doctor another) {
        // Sorts ascending by DoctorID: doctor 3 against doctor 7 gives -1, so doctor 3 comes
        // first. Integer.compare avoids the overflow that subtracting two ids could cause.
        return Integer.compare(DoctorID, another.DoctorID);
    }

    /**
     * Builds an empty Doctor for filling by hand; the Parcel constructor below serves CREATOR.
     */
    public Doctor() {
    }

    protected Doctor(Parcel in) {
        DoctorID = in.readInt();
        DoctorName = in.readString();
        EmployeeID = in.readInt();
        EmployeeName = in.readString();
        EMRType = in.readString();
        ClinicID = in.readLong();
        WaittingCount = in.readInt();
        RegistrationFee = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(DoctorID);
        dest.writeString(DoctorName);
        dest.writeInt(EmployeeID);
        dest.writeString(EmployeeName);
        dest.writeString(EMRType);
        dest.writeLong(ClinicID);
        dest.writeInt(WaittingCount);
        dest.writeInt(RegistrationFee);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
        @Override
        public Doctor createFromParcel(Parcel in) {
            return new Doctor(in);
        }

        @Override
        public Doctor[] newArray(int size) {
            return new Doctor[size];
        }
    };
}
