/*
 * Holds one visit's medical record and passes it between Android components as a Parcelable. The
 * record has four numeric IDs, free-text history, examination and plan sections, and four lists of
 * section photos, plus the public VisitMode, Palpation and Dialectical fields. Getters and setters
 * store and return each value as is, without checks or copies. writeToParcel and the Parcel
 * constructor must walk the fields in exactly the same order and with the same types, because a
 * Parcel carries no field names. CREATOR is what the receiving side uses to rebuild the record.
 */
package com.torvodex.yizhida.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OfficeVisitEMR implements Parcelable {
    private int VisitID;
    private int ClinicID;
    private int DoctorID;
    private int PatientID;
    private String ChiefComplaint;
    /**
     * Each photo list is written with writeTypedList and rebuilt with its element type's CREATOR.
     * A null list therefore comes back null after a round trip, and an empty list comes back
     * empty.
     */
    private ArrayList<ChiefPhoto> ChiefComplaintPhotoList;
    private String PresentIllness;
    private ArrayList<PresentIllnessPhoto> PresentIllnessPhotoList;
    private String AllergyHistory;
    private String PastHistory;
    private String MenstrualHistory;
    private String MaritalReproductiveHistory;
    private String PersonalHistory;
    private String FamilyHistory;
    private String TreatmentPlan;
    private String VitalSign;
    private String AssistantExamination;
    private ArrayList<VitalSignPhoto> VitalSignPhotoList;
    private ArrayList<AssistCheckPhoto> AssistantExaminationPhotoList;
    private String EMRRemark;
    private String DoctorAdvice;
    private String Followup;
    /**
     * Starts as an empty string when the no-arg constructor is used. The Parcel constructor
     * overwrites it with whatever was written, which can be null.
     */
    public String Palpation = "";//体格检查
    /**
     * Public with no accessors, like Palpation and Dialectical. It is written right after Followup
     * and before those two strings.
     */
    public int VisitMode;
    public String Dialectical;//辩证论治

    public String getAssistantExamination() {
        return AssistantExamination;
    }

    public void setAssistantExamination(String assistantExamination) {
        AssistantExamination = assistantExamination;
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

    public String getChiefComplaint() {
        return ChiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        ChiefComplaint = chiefComplaint;
    }

    /**
     * Returns the stored list itself, so a caller's edits to it change this record.
     */
    public ArrayList<ChiefPhoto> getChiefComplaintPhotoList() {
        return ChiefComplaintPhotoList;
    }

    /**
     * Keeps the caller's list by reference instead of copying it; passing null is allowed and is
     * parceled as a null list.
     */
    public void setChiefComplaintPhotoList(ArrayList<ChiefPhoto> chiefComplaintPhotoList) {
        ChiefComplaintPhotoList = chiefComplaintPhotoList;
    }

    public String getPresentIllness() {
        return PresentIllness;
    }

    public void setPresentIllness(String presentIllness) {
        PresentIllness = presentIllness;
    }

    public ArrayList<PresentIllnessPhoto> getPresentIllnessPhotoList() {
        return PresentIllnessPhotoList;
    }

    public void setPresentIllnessPhotoList(ArrayList<PresentIllnessPhoto> presentIllnessPhotoList) {
        PresentIllnessPhotoList = presentIllnessPhotoList;
    }

    public String getAllergyHistory() {
        return AllergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        AllergyHistory = allergyHistory;
    }

    public String getPastHistory() {
        return PastHistory;
    }

    public void setPastHistory(String pastHistory) {
        PastHistory = pastHistory;
    }

    public String getMenstrualHistory() {
        return MenstrualHistory;
    }

    public void setMenstrualHistory(String menstrualHistory) {
        MenstrualHistory = menstrualHistory;
    }

    public String getMaritalReproductiveHistory() {
        return MaritalReproductiveHistory;
    }

    public void setMaritalReproductiveHistory(String maritalReproductiveHistory) {
        MaritalReproductiveHistory = maritalReproductiveHistory;
    }

    public String getPersonalHistory() {
        return PersonalHistory;
    }

    public void setPersonalHistory(String personalHistory) {
        PersonalHistory = personalHistory;
    }

    public String getFamilyHistory() {
        return FamilyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        FamilyHistory = familyHistory;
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

    public ArrayList<VitalSignPhoto> getVitalSignPhotoList() {
        return VitalSignPhotoList;
    }

    public void setVitalSignPhotoList(ArrayList<VitalSignPhoto> vitalSignPhotoList) {
        VitalSignPhotoList = vitalSignPhotoList;
    }

    public ArrayList<AssistCheckPhoto> getAssistantExaminationPhotoList() {
        return AssistantExaminationPhotoList;
    }

    public String getDoctorAdvice() {
        return DoctorAdvice;
    }

    public void setDoctorAdvice(String doctorAdvice) {
        DoctorAdvice = doctorAdvice;
    }

    public void setAssistantExaminationPhotoList(ArrayList<AssistCheckPhoto> assistantExaminationPhotoList) {
        AssistantExaminationPhotoList = assistantExaminationPhotoList;
    }

    public String getEMRRemark() {
        return EMRRemark;
    }

    public void setEMRRemark(String EMRRemark) {
        this.EMRRemark = EMRRemark;
    }

    public String getFollowup() {
        return Followup;
    }

    public void setFollowup(String followup) {
        Followup = followup;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the wire format. Each write must line up with the read at
        // the same position in the Parcel constructor, so a new field has to be added at the same
        // spot in both.
        dest.writeInt(this.VisitID);
        dest.writeInt(this.ClinicID);
        dest.writeInt(this.DoctorID);
        dest.writeInt(this.PatientID);
        dest.writeString(this.ChiefComplaint);
        // writeTypedList writes a count and then each element through its own writeToParcel. A
        // null list is written as a count of -1.
        dest.writeTypedList(this.ChiefComplaintPhotoList);
        dest.writeString(this.PresentIllness);
        dest.writeTypedList(this.PresentIllnessPhotoList);
        dest.writeString(this.AllergyHistory);
        dest.writeString(this.PastHistory);
        dest.writeString(this.MenstrualHistory);
        dest.writeString(this.MaritalReproductiveHistory);
        dest.writeString(this.PersonalHistory);
        dest.writeString(this.FamilyHistory);
        dest.writeString(this.TreatmentPlan);
        dest.writeString(this.VitalSign);
        dest.writeString(this.AssistantExamination);
        dest.writeTypedList(this.VitalSignPhotoList);
        dest.writeTypedList(this.AssistantExaminationPhotoList);
        dest.writeString(this.EMRRemark);
        dest.writeString(this.DoctorAdvice);
        dest.writeString(this.Followup);
        // The int comes before the two strings, matching the constructor's reads. Swapping any of
        // them on one side only would shift every later value.
        dest.writeInt(this.VisitMode);
        dest.writeString(Palpation);
        dest.writeString(Dialectical);
    }

    /**
     * For callers that fill the record through setters: IDs and VisitMode start at 0, Palpation at
     * the empty string, and the other strings and lists at null.
     */
    public OfficeVisitEMR() {
    }

    /**
     * Rebuilds a record by reading values back in the order writeToParcel wrote them. It is
     * protected, so outside code normally goes through CREATOR.
     */
    protected OfficeVisitEMR(Parcel in) {
        this.VisitID = in.readInt();
        this.ClinicID = in.readInt();
        this.DoctorID = in.readInt();
        this.PatientID = in.readInt();
        this.ChiefComplaint = in.readString();
        // createTypedArrayList rebuilds each element with ChiefPhoto.CREATOR and returns null when
        // the stored count is -1. This needs ChiefPhoto to be Parcelable with a CREATOR.
        this.ChiefComplaintPhotoList = in.createTypedArrayList(ChiefPhoto.CREATOR);
        this.PresentIllness = in.readString();
        this.PresentIllnessPhotoList = in.createTypedArrayList(PresentIllnessPhoto.CREATOR);
        this.AllergyHistory = in.readString();
        this.PastHistory = in.readString();
        this.MenstrualHistory = in.readString();
        this.MaritalReproductiveHistory = in.readString();
        this.PersonalHistory = in.readString();
        this.FamilyHistory = in.readString();
        this.TreatmentPlan = in.readString();
        this.VitalSign = in.readString();
        this.AssistantExamination = in.readString();
        this.VitalSignPhotoList = in.createTypedArrayList(VitalSignPhoto.CREATOR);
        this.AssistantExaminationPhotoList = in.createTypedArrayList(AssistCheckPhoto.CREATOR);
        this.EMRRemark = in.readString();
        this.DoctorAdvice = in.readString();
        this.Followup = in.readString();
        this.VisitMode = in.readInt();
        Palpation = in.readString();
        Dialectical = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so the content flags are 0.
        return 0;
    }

    /**
     * Android finds this public static field by name to unparcel the class. createFromParcel hands
     * the Parcel to the protected constructor, and newArray allocates a typed array of the
     * requested size with every slot null.
     */
    public static final Creator<OfficeVisitEMR> CREATOR = new Creator<OfficeVisitEMR>() {
        @Override
        public OfficeVisitEMR createFromParcel(Parcel source) {
            return new OfficeVisitEMR(source);
        }

        @Override
        public OfficeVisitEMR[] newArray(int size) {
            return new OfficeVisitEMR[size];
        }
    };
}
