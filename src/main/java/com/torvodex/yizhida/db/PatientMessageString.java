/*
 * Serializable message bean that is not a LitePal record and carries no payload object. It holds
 * the message's ids and names, direction, read and recall flags, content, creation time as text,
 * creator and billing id. Most setters return nothing, but the creator and billing setters return
 * this so they can be chained. The creator fields are public, so code can also assign them
 * directly without a setter.
 */
package com.torvodex.yizhida.db;

import java.io.Serializable;

public class PatientMessageString implements Serializable {

    /**
     * Int fields default to 0 and booleans to false until set, so a fresh instance cannot tell
     * unset from zero or false.
     */
    private int AutoID;

    private int ClinicID;

    private int DoctorID;

    private String DoctorName;

    private int PatientID;

    private String PatientName;

    private int PatientGUID;

    private boolean ToPatient;

    private int MessageType;

    private String Content;

    private boolean HasRead;

    private boolean HasRecall;

    private String CreatedTime;

    /**
     * Public, so direct writes bypass setCreatorID; both paths share this one field, so
     * getCreatorID sees either.
     */
    public int CreatorID;

    /**
     * Also public; a direct write skips setCreatorName and is seen the same way by its getter.
     */
    public String CreatorName;

    private int BillingID;

    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int autoID) {
        AutoID = autoID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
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

    public int getPatientGUID() {
        return PatientGUID;
    }

    public void setPatientGUID(int patientGUID) {
        PatientGUID = patientGUID;
    }

    /**
     * Boolean accessors here use the is prefix, while PatientMessage uses get for the same flags,
     * so code copying values between the two must call different names.
     */
    public boolean isToPatient() {
        return ToPatient;
    }

    public void setToPatient(boolean toPatient) {
        ToPatient = toPatient;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public boolean isHasRead() {
        return HasRead;
    }

    public void setHasRead(boolean hasRead) {
        HasRead = hasRead;
    }

    public boolean isHasRecall() {
        return HasRecall;
    }

    public void setHasRecall(boolean hasRecall) {
        HasRecall = hasRecall;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String createdTime) {
        CreatedTime = createdTime;
    }

    public int getCreatorID() {
        return CreatorID;
    }

    /**
     * Returns this so creator id, name and billing id can be set in one chain, for example
     * m.setCreatorID(5).setCreatorName(n).setBillingID(9).
     */
    public PatientMessageString setCreatorID(int creatorID) {
        CreatorID = creatorID;
        return this;
    }

    public String getCreatorName() {
        return CreatorName;
    }

    public PatientMessageString setCreatorName(String creatorName) {
        CreatorName = creatorName;
        return this;
    }

    public int getBillingID() {
        return BillingID;
    }

    public PatientMessageString setBillingID(int billingID) {
        BillingID = billingID;
        return this;
    }

    /**
     * Prints every field, including the public creator fields, with text values quoted; a null
     * text shows as 'null'.
     */
    @Override
    public String toString() {
        return "PatientMessageString{" +
                "AutoID=" + AutoID +
                ", ClinicID=" + ClinicID +
                ", DoctorID=" + DoctorID +
                ", DoctorName='" + DoctorName + '\'' +
                ", PatientID=" + PatientID +
                ", PatientName='" + PatientName + '\'' +
                ", PatientGUID=" + PatientGUID +
                ", ToPatient=" + ToPatient +
                ", MessageType=" + MessageType +
                ", Content='" + Content + '\'' +
                ", HasRead=" + HasRead +
                ", HasRecall=" + HasRecall +
                ", CreatedTime='" + CreatedTime + '\'' +
                ", CreatorID=" + CreatorID +
                ", CreatorName='" + CreatorName + '\'' +
                ", BillingID=" + BillingID +
                '}';
    }
}
