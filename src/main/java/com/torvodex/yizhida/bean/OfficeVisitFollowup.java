/*
 * Holds one scheduled follow-up for a patient and passes it between Android components as a
 * Parcelable. It records clinic, creator, doctor, patient, template, visit and OPID numbers, type
 * and status codes, text content, and creation and follow-up dates. Getters and setters store and
 * return values without checks. writeToParcel and the Parcel constructor handle the twelve fields
 * in one shared order, and both Date fields use -1 as the marker for null.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class OfficeVisitFollowup implements Parcelable {
    private int ClinicID;
    private String Content;
    private int CreatedBy;
    private Date CreatedTime;
    private int DoctorID;
    private Date FollowupDate;
    private int FollowupType;
    private int PatientID;
    private int Status;
    private int TemplateID;
    private int VisitID;
    /**
     * An int in this class, written with writeInt and read with readInt, so the field and both
     * parcel calls must stay int together.
     */
    private int OPID;

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public Date getFollowupDate() {
        return FollowupDate;
    }

    public void setFollowupDate(Date followupDate) {
        FollowupDate = followupDate;
    }

    public int getFollowupType() {
        return FollowupType;
    }

    public void setFollowupType(int followupType) {
        FollowupType = followupType;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public int getOPID() {
        return OPID;
    }

    public void setOPID(int OPID) {
        this.OPID = OPID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the Parcel constructor.
        // Reordering either side alone shifts every following value.
        dest.writeInt(this.ClinicID);
        dest.writeString(this.Content);
        dest.writeInt(this.CreatedBy);
        // -1 stands for a null CreatedTime; otherwise its epoch milliseconds are written.
        // FollowupDate below is handled the same way.
        dest.writeLong(this.CreatedTime != null ? this.CreatedTime.getTime() : -1);
        dest.writeInt(this.DoctorID);
        dest.writeLong(this.FollowupDate != null ? this.FollowupDate.getTime() : -1);
        dest.writeInt(this.FollowupType);
        dest.writeInt(this.PatientID);
        dest.writeInt(this.Status);
        dest.writeInt(this.TemplateID);
        dest.writeInt(this.VisitID);
        // OPID is the last value written, so the constructor must read it last.
        dest.writeInt(this.OPID);
    }

    /**
     * For callers that fill the follow-up through setters; ints start at 0, and Content and both
     * dates start at null.
     */
    public OfficeVisitFollowup() {
    }

    protected OfficeVisitFollowup(Parcel in) {
        this.ClinicID = in.readInt();
        this.Content = in.readString();
        this.CreatedBy = in.readInt();
        // Reads the date as a long and turns -1 back into null. A stored 0 gives the epoch date,
        // not null.
        long tmpCreatedTime = in.readLong();
        this.CreatedTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        this.DoctorID = in.readInt();
        long tmpFollowupDate = in.readLong();
        this.FollowupDate = tmpFollowupDate == -1 ? null : new Date(tmpFollowupDate);
        this.FollowupType = in.readInt();
        this.PatientID = in.readInt();
        this.Status = in.readInt();
        this.TemplateID = in.readInt();
        this.VisitID = in.readInt();
        this.OPID = in.readInt();
    }

    /**
     * Android finds this public static field by name when unparceling. createFromParcel calls the
     * protected constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<OfficeVisitFollowup> CREATOR = new Creator<OfficeVisitFollowup>() {
        @Override
        public OfficeVisitFollowup createFromParcel(Parcel source) {
            return new OfficeVisitFollowup(source);
        }

        @Override
        public OfficeVisitFollowup[] newArray(int size) {
            return new OfficeVisitFollowup[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }
}
