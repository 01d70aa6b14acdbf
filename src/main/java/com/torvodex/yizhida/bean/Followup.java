/*
 * Holds one follow-up record (patient, doctor, visit, diagnosis, content, feedback, status and
 * timestamps) as a getter and setter bean that can be passed between Android components in a
 * Parcel. writeToParcel writes every field in a fixed order, and the protected Parcel constructor
 * reads them back in that same order. CREATOR connects that constructor to the platform. Dates
 * travel as epoch milliseconds, with -1 standing for null, and the nested Patient travels as its
 * own Parcelable. The static status constants act as bit flags that the helper methods test.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class Followup implements Parcelable {
    private String CancelReason;
    private int ClinicID;
    private String DiagnosisName;
    private int DoctorID;
    private String DoctorName;
    private String ExecutedOperator;
    private String ExecutedOperatorName;
    private String FollowupContent;
    /**
     * Each of the four Date fields may be null; in a Parcel they travel as epoch milliseconds,
     * with -1 meaning null.
     */
    private Date FollowupDate;
    private String FollowupFeedback;
    private int FollowupID;
    private String FollowupResult;
    /**
     * Holds a status value compared against the constants below; the annotation of the same name
     * is a separate type.
     */
    private int FollowupStatus;
    private int FollowupTemplateID;
    private int FollowupType;
    /**
     * Written with writeParcelable, so Patient must implement Parcelable; a null value is written
     * and read back as null.
     */
    private Patient Patient;
    private Date PatientDOB;
    private int PatientGender;
    private int PatientID;
    private String PatientName;
    private Date UpdatedTime;
    private int VisitID;
    private Date VisitTime;

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public String getDiagnosisName() {
        return DiagnosisName;
    }

    public void setDiagnosisName(String diagnosisName) {
        DiagnosisName = diagnosisName;
    }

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

    public String getExecutedOperator() {
        return ExecutedOperator;
    }

    public void setExecutedOperator(String executedOperator) {
        ExecutedOperator = executedOperator;
    }

    public String getExecutedOperatorName() {
        return ExecutedOperatorName;
    }

    public void setExecutedOperatorName(String executedOperatorName) {
        ExecutedOperatorName = executedOperatorName;
    }

    public String getFollowupContent() {
        return FollowupContent;
    }

    public void setFollowupContent(String followupContent) {
        FollowupContent = followupContent;
    }

    public Date getFollowupDate() {
        return FollowupDate;
    }

    public void setFollowupDate(Date followupDate) {
        FollowupDate = followupDate;
    }

    public String getFollowupFeedback() {
        return FollowupFeedback;
    }

    public void setFollowupFeedback(String followupFeedback) {
        FollowupFeedback = followupFeedback;
    }

    public int getFollowupID() {
        return FollowupID;
    }

    public void setFollowupID(int followupID) {
        FollowupID = followupID;
    }

    public String getFollowupResult() {
        return FollowupResult;
    }

    public void setFollowupResult(String followupResult) {
        FollowupResult = followupResult;
    }

    public int getFollowupStatus() {
        return FollowupStatus;
    }

    public void setFollowupStatus(int followupStatus) {
        FollowupStatus = followupStatus;
    }

    public int getFollowupTemplateID() {
        return FollowupTemplateID;
    }

    public void setFollowupTemplateID(int followupTemplateID) {
        FollowupTemplateID = followupTemplateID;
    }

    public int getFollowupType() {
        return FollowupType;
    }

    public void setFollowupType(int followupType) {
        FollowupType = followupType;
    }

    public com.torvodex.yizhida.bean.Patient getPatient() {
        return Patient;
    }

    public void setPatient(com.torvodex.yizhida.bean.Patient patient) {
        Patient = patient;
    }

    public Date getPatientDOB() {
        return PatientDOB;
    }

    public void setPatientDOB(Date patientDOB) {
        PatientDOB = patientDOB;
    }

    public int getPatientGender() {
        return PatientGender;
    }

    public void setPatientGender(int patientGender) {
        PatientGender = patientGender;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public Date getVisitTime() {
        return VisitTime;
    }

    public void setVisitTime(Date visitTime) {
        VisitTime = visitTime;
    }

    public Followup() {
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CancelReason);
        dest.writeInt(this.ClinicID);
        dest.writeString(this.DiagnosisName);
        dest.writeInt(this.DoctorID);
        dest.writeString(this.DoctorName);
        dest.writeString(this.ExecutedOperator);
        dest.writeString(this.ExecutedOperatorName);
        dest.writeString(this.FollowupContent);
        // A null date becomes -1; otherwise the date is sent as getTime(), e.g. epoch millis
        // 86400000 is written unchanged.
        dest.writeLong(this.FollowupDate != null ? this.FollowupDate.getTime() : -1);
        dest.writeString(this.FollowupFeedback);
        dest.writeInt(this.FollowupID);
        dest.writeString(this.FollowupResult);
        dest.writeInt(this.FollowupStatus);
        dest.writeInt(this.FollowupTemplateID);
        dest.writeInt(this.FollowupType);
        // Forwards flags to the nested Patient so it writes with the same context.
        dest.writeParcelable(this.Patient, flags);
        dest.writeLong(this.PatientDOB != null ? this.PatientDOB.getTime() : -1);
        dest.writeInt(this.PatientGender);
        dest.writeInt(this.PatientID);
        dest.writeString(this.PatientName);
        dest.writeLong(this.UpdatedTime != null ? this.UpdatedTime.getTime() : -1);
        dest.writeInt(this.VisitID);
        dest.writeLong(this.VisitTime != null ? this.VisitTime.getTime() : -1);
    }

    /**
     * Rebuilds an instance by reading each slot in the order writeToParcel wrote it; temp is
     * reused for the four date slots.
     */
    protected Followup(Parcel in) {
        this.CancelReason = in.readString();
        this.ClinicID = in.readInt();
        this.DiagnosisName = in.readString();
        this.DoctorID = in.readInt();
        this.DoctorName = in.readString();
        this.ExecutedOperator = in.readString();
        this.ExecutedOperatorName = in.readString();
        this.FollowupContent = in.readString();
        long temp = in.readLong();
        // -1 restores null; any other value becomes new Date(temp).
        this.FollowupDate = temp == -1 ? null : new Date(temp);
        this.FollowupFeedback = in.readString();
        this.FollowupID = in.readInt();
        this.FollowupResult = in.readString();
        this.FollowupStatus = in.readInt();
        this.FollowupTemplateID = in.readInt();
        this.FollowupType = in.readInt();
        // Patient's class loader lets the Parcel find and instantiate the nested class named in
        // the data.
        this.Patient = in.readParcelable(com.torvodex.yizhida.bean.Patient.class.getClassLoader());
        temp = in.readLong();
        this.PatientDOB = temp == -1 ? null : new Date(temp);
        this.PatientGender = in.readInt();
        this.PatientID = in.readInt();
        this.PatientName = in.readString();
        temp = in.readLong();
        this.UpdatedTime = temp == -1 ? null : new Date(temp);
        this.VisitID = in.readInt();
        temp = in.readLong();
        this.VisitTime = temp == -1 ? null : new Date(temp);
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<Followup> CREATOR = new Creator<Followup>() {
        @Override
        public Followup createFromParcel(Parcel source) {
            return new Followup(source);
        }

        @Override
        public Followup[] newArray(int size) {
            return new Followup[size];
        }
    };

    /**
     * 0 has no bits set, so both isToDoStatus and isExecutedStatus return false for All.
     */
    public static final int All = 0;
    /**
     * -1 has every bit set, so the bit tests below also return true for Cancel; only
     * isCancelStatus singles it out by exact equality.
     */
    public static final int Cancel = -1;
    public static final int Todo = 0x1;
    public static final int Executed = 0x1 << 1;
    public static final int Sent = 0x1 << 2;
    public static final int Feedback = 0x1 << 3;

    /**
     * SOURCE retention drops this annotation at compile time; it only marks int parameters meant
     * to take the constants above and adds no check of its own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FollowupStatus {}

    public static boolean isToDoStatus(@FollowupStatus int followupStatus){
        return (followupStatus & Followup.Todo) != 0;
    }


    /**
     * Bit test on the Executed flag: 3 & 2 = 2 gives true, 1 & 2 = 0 gives false.
     */
    public static boolean isExecutedStatus(@FollowupStatus int followupStatus){
        return (followupStatus & Followup.Executed) != 0;
    }
    /**
     * Exact comparison, not a mask, since -1 would match every bit.
     */
    public static boolean isCancelStatus(@FollowupStatus int followupStatus){
        return followupStatus == Followup.Cancel;
    }
}
