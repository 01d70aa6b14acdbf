/*
 * A patient's chief complaint for one visit, with its photos, that can be passed between Android
 * components as a Parcel. The id setters attach it to a visit, clinic, doctor and patient before
 * it is sent. The photo list travels inside the same Parcel, and ChiefPhoto's own parcel code
 * writes and reads each photo.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 主诉
 */
public class ChiefComplaint implements Parcelable {

    public int VisitID;
    public int ClinicID;
    public int DoctorID;
    public int PatientID;
    public String Description;
    public ArrayList<ChiefPhoto> PhotoList;

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public ArrayList<ChiefPhoto> getPhotoList() {
        return PhotoList;
    }

    public void setPhotoList(ArrayList<ChiefPhoto> photoList) {
        PhotoList = photoList;
    }

    public ChiefComplaint() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Moving or adding a field on
     * only one side shifts every later read and corrupts the object.
     */
    protected ChiefComplaint(Parcel in) {
        VisitID = in.readInt();
        ClinicID = in.readInt();
        DoctorID = in.readInt();
        PatientID = in.readInt();
        Description = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list, so
        // PhotoList needs a null check before iterating.
        PhotoList = in.createTypedArrayList(ChiefPhoto.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(VisitID);
        dest.writeInt(ClinicID);
        dest.writeInt(DoctorID);
        dest.writeInt(PatientID);
        dest.writeString(Description);
        dest.writeTypedList(PhotoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChiefComplaint> CREATOR = new Creator<ChiefComplaint>() {
        @Override
        public ChiefComplaint createFromParcel(Parcel in) {
            return new ChiefComplaint(in);
        }

        @Override
        public ChiefComplaint[] newArray(int size) {
            return new ChiefComplaint[size];
        }
    };
}
