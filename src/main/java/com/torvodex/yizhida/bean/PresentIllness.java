/*
 * Holds one visit's clinical record as plain fields with getters and setters, and moves it between
 * Android components as a Parcelable. writeToParcel flattens the values in one fixed order. The
 * protected constructor (reached through CREATOR) and readFromParcel both read them back in that
 * same order, so all three must be kept in step. The photo list travels as a nested typed list of
 * PresentIllnessPhoto and is rebuilt with that class's CREATOR.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable visit record. The private fields, PhotoList, VisitMode and the public fields below all
 * go through the parcel.
 */
public class PresentIllness implements Parcelable {

    /**
     * The four IDs are the first four ints in the parcel; if no setter is called they stay 0 and
     * travel as 0.
     */
    private int VisitID;
    private int ClinicID;
    private int DoctorID;
    private int PatientID;
    private String PresentIllness;
    private String ChiefComplaint;
    /**
     * Written to the parcel after PhotoList.
     */
    public int VisitMode;
    private String EMRRemark;
    private String FamilyHistory;
    private String MaritalReproductiveHistory;
    private String MenstrualHistory;
    private String PastHistory;
    private String PersonalHistory;
    private int TemplateID;
    private String TreatmentPlan;
    private String VitalSign;
    /**
     * Null until set. writeTypedList writes a null marker for a null list, and
     * createTypedArrayList turns that marker back into null, not into an empty list.
     */
    private ArrayList<PresentIllnessPhoto> PhotoList;

    /**
     * These public fields are written to the parcel after VisitMode.
     */
    public String Dialectical;
    public String Palpation;
    public String AssistantExamination;
    public String AllergicHistory;
    public String EpidemicHistory;

    /**
     * Leaves every field at its default: ints are 0, and the strings and PhotoList are null.
     */
    public PresentIllness() {
    }

    public int getVisitID() {
        return VisitID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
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

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public String getPresentIllness() {
        return PresentIllness;
    }

    public void setPresentIllness(String presentIllness) {
        PresentIllness = presentIllness;
    }

    public String getChiefComplaint() {
        return ChiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        ChiefComplaint = chiefComplaint;
    }

    public String getEMRRemark() {
        return EMRRemark;
    }

    public void setEMRRemark(String EMRRemark) {
        this.EMRRemark = EMRRemark;
    }

    public String getFamilyHistory() {
        return FamilyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        FamilyHistory = familyHistory;
    }

    public String getMaritalReproductiveHistory() {
        return MaritalReproductiveHistory;
    }

    public void setMaritalReproductiveHistory(String maritalReproductiveHistory) {
        MaritalReproductiveHistory = maritalReproductiveHistory;
    }

    public String getMenstrualHistory() {
        return MenstrualHistory;
    }

    public void setMenstrualHistory(String menstrualHistory) {
        MenstrualHistory = menstrualHistory;
    }

    public String getPastHistory() {
        return PastHistory;
    }

    public void setPastHistory(String pastHistory) {
        PastHistory = pastHistory;
    }

    public String getPersonalHistory() {
        return PersonalHistory;
    }

    public void setPersonalHistory(String personalHistory) {
        PersonalHistory = personalHistory;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    public String getTreatmentPlan() {
        return TreatmentPlan;
    }

    public void setTreatmentPlan(String treatmentPlan) {
        TreatmentPlan = treatmentPlan;
    }

    public String getVitalSign() {
        return VitalSign;
    }

    public void setVitalSign(String vitalSign) {
        VitalSign = vitalSign;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this record and in
     * the next parcel write.
     */
    public ArrayList<PresentIllnessPhoto> getPhotoList() {
        return PhotoList;
    }

    public void setPhotoList(ArrayList<PresentIllnessPhoto> photoList) {
        PhotoList = photoList;
    }

    /**
     * Returns 0, the flag for contents with no file descriptors to mark.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 values: 4 ints, 8 strings, TemplateID, 2 strings, the photo list, VisitMode, then
     * 5 strings. The readers depend on this exact order. For example, TemplateID is the 13th
     * value, so moving it after TreatmentPlan here alone would put every later read out of
     * position. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.VisitID);
        dest.writeInt(this.ClinicID);
        dest.writeInt(this.DoctorID);
        dest.writeInt(this.PatientID);
        dest.writeString(this.PresentIllness);
        dest.writeString(this.ChiefComplaint);
        dest.writeString(this.EMRRemark);
        dest.writeString(this.FamilyHistory);
        dest.writeString(this.MaritalReproductiveHistory);
        dest.writeString(this.MenstrualHistory);
        dest.writeString(this.PastHistory);
        dest.writeString(this.PersonalHistory);
        dest.writeInt(this.TemplateID);
        dest.writeString(this.TreatmentPlan);
        dest.writeString(this.VitalSign);
        // Writes the list size, then each photo through its own writeToParcel.
        dest.writeTypedList(this.PhotoList);
        dest.writeInt(this.VisitMode);
        dest.writeString(this.Dialectical);
        dest.writeString(this.Palpation);
        dest.writeString(this.AssistantExamination);
        dest.writeString(this.AllergicHistory);
        dest.writeString(this.EpidemicHistory);
    }

    /**
     * Overwrites every field of this existing instance from a parcel laid out by writeToParcel. It
     * repeats the constructor's reads step for step, so a field added to one must be added to the
     * other at the same position.
     */
    public void readFromParcel(Parcel source) {
        this.VisitID = source.readInt();
        this.ClinicID = source.readInt();
        this.DoctorID = source.readInt();
        this.PatientID = source.readInt();
        this.PresentIllness = source.readString();
        this.ChiefComplaint = source.readString();
        this.EMRRemark = source.readString();
        this.FamilyHistory = source.readString();
        this.MaritalReproductiveHistory = source.readString();
        this.MenstrualHistory = source.readString();
        this.PastHistory = source.readString();
        this.PersonalHistory = source.readString();
        this.TemplateID = source.readInt();
        this.TreatmentPlan = source.readString();
        this.VitalSign = source.readString();
        // Builds a new ArrayList, so any list held before the call is replaced rather than filled.
        this.PhotoList = source.createTypedArrayList(PresentIllnessPhoto.CREATOR);
        this.VisitMode = source.readInt();
        this.Dialectical = source.readString();
        this.Palpation = source.readString();
        this.AssistantExamination = source.readString();
        this.AllergicHistory = source.readString();
        this.EpidemicHistory = source.readString();
    }

    /**
     * Called by CREATOR below. It must consume values in writeToParcel's order, because a parcel
     * carries no field names, only the sequence of values.
     */
    protected PresentIllness(Parcel in) {
        this.VisitID = in.readInt();
        this.ClinicID = in.readInt();
        this.DoctorID = in.readInt();
        this.PatientID = in.readInt();
        this.PresentIllness = in.readString();
        this.ChiefComplaint = in.readString();
        this.EMRRemark = in.readString();
        this.FamilyHistory = in.readString();
        this.MaritalReproductiveHistory = in.readString();
        this.MenstrualHistory = in.readString();
        this.PastHistory = in.readString();
        this.PersonalHistory = in.readString();
        this.TemplateID = in.readInt();
        this.TreatmentPlan = in.readString();
        this.VitalSign = in.readString();
        this.PhotoList = in.createTypedArrayList(PresentIllnessPhoto.CREATOR);
        this.VisitMode = in.readInt();
        this.Dialectical = in.readString();
        this.Palpation = in.readString();
        this.AssistantExamination = in.readString();
        this.AllergicHistory = in.readString();
        this.EpidemicHistory = in.readString();
    }

    /**
     * Rebuilds a record through the parcel constructor; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<PresentIllness> CREATOR = new Creator<PresentIllness>() {
        @Override
        public PresentIllness createFromParcel(Parcel source) {
            return new PresentIllness(source);
        }

        @Override
        public PresentIllness[] newArray(int size) {
            return new PresentIllness[size];
        }
    };
}
