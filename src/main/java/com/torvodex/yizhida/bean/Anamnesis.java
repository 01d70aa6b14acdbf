/*
 * Parcelable record of one past visit that also orders itself by visit time, newest first.
 * Parceling writes the fields in a fixed order, turning the boolean into a byte and the Date into
 * epoch milliseconds with -1 for null, and the Parcel constructor reads them back in the same
 * order, so any field added must go at the same place in both.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 病历(既往就诊)记录；按就诊时间由近到远排序
 */
public class Anamnesis implements Parcelable, Comparable<Anamnesis> {

    public int OPID;
    public int VisitID;
    public int FirstVisitID;
    public boolean FirstVisit;
    public int PatientID;
    public int DoctorID;
    public String DoctorName;
    public String DiagnosisName;
    /**
     * Sort key for compareTo; may be null, which sorts last.
     */
    public Date VisitTime;
    public int PhotoCount;
    public int ReportLabCount;
    public int ReportCheckCount;

    public int getOPID() {
        return OPID;
    }

    public int getVisitID() {
        return VisitID;
    }

    public int getFirstVisitID() {
        return FirstVisitID;
    }

    public boolean isFirstVisit() {
        return FirstVisit;
    }

    public int getPatientID() {
        return PatientID;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public String getDiagnosisName() {
        return DiagnosisName;
    }

    public Date getVisitTime() {
        return VisitTime;
    }

    public int getPhotoCount() {
        return PhotoCount;
    }

    public int getReportLabCount() {
        return ReportLabCount;
    }

    public int getReportCheckCount() {
        return ReportCheckCount;
    }

    /**
     * Later visits come first; a record without a visit time goes last.
     */
    @Override
    public int compareTo(Anamnesis another) {
        // Handles any null before comparing: both null gives 0, only this null gives 1, only the
        // other null gives -1. Example: this has no time and the other does, so the result is 1
        // and this record sorts after it.
        if (VisitTime == null || another.VisitTime == null) {
            return VisitTime == another.VisitTime ? 0 : (VisitTime == null ? 1 : -1);
        }
        // Arguments are swapped to reverse the natural order: times 200 and 100 give
        // 100.compareTo(200), a negative result, so the record at 200 comes first.
        return another.VisitTime.compareTo(VisitTime);
    }

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * the default one.
     */
    public Anamnesis() {
    }

    protected Anamnesis(Parcel in) {
        OPID = in.readInt();
        VisitID = in.readInt();
        FirstVisitID = in.readInt();
        FirstVisit = in.readByte() != 0;
        PatientID = in.readInt();
        DoctorID = in.readInt();
        DoctorName = in.readString();
        DiagnosisName = in.readString();
        long visittime0 = in.readLong();
        // -1 is the marker writeToParcel uses for a null VisitTime.
        VisitTime = visittime0 == -1 ? null : new Date(visittime0);
        PhotoCount = in.readInt();
        ReportLabCount = in.readInt();
        ReportCheckCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(OPID);
        dest.writeInt(VisitID);
        dest.writeInt(FirstVisitID);
        dest.writeByte(FirstVisit ? (byte) 1 : (byte) 0);
        dest.writeInt(PatientID);
        dest.writeInt(DoctorID);
        dest.writeString(DoctorName);
        dest.writeString(DiagnosisName);
        dest.writeLong(VisitTime != null ? VisitTime.getTime() : -1);
        dest.writeInt(PhotoCount);
        dest.writeInt(ReportLabCount);
        dest.writeInt(ReportCheckCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild records and arrays from a Parcel.
     */
    public static final Creator<Anamnesis> CREATOR = new Creator<Anamnesis>() {
        @Override
        public Anamnesis createFromParcel(Parcel in) {
            return new Anamnesis(in);
        }

        @Override
        public Anamnesis[] newArray(int size) {
            return new Anamnesis[size];
        }
    };
}
