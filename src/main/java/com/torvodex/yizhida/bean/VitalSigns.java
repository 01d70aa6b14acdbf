/*
 * Holds one set of body measurements tied to a clinic, doctor, visit and patient, and is
 * Java-serializable. The four IDs have only setters and the measurements only getters, though
 * every field is public.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

/**
 * 体征
 */
public class VitalSigns implements Serializable {

    public int ClinicID;
    public int DoctorID;
    public int VisitID;
    public int PatientID;
    /**
     * Temperature, height, weight, BMI, glucose and PurineTrione are floats; heartbeat, breathing
     * and both pressures are ints.
     */
    public float BodyTemperature;
    public int Heartbeat;
    public int Breathing;
    public int SystolicPressure;
    public int DiastolicPressure;
    public float Height;
    public float Weight;
    /**
     * BMI is stored as given and is not computed from Height and Weight anywhere in this class.
     */
    public float BMI;
    public float BloodGlucose;
    public float PurineTrione;
    public String Remark;

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public void setPatientID(int patientID) {
        PatientID = patientID;
    }

    public float getBodyTemperature() {
        return BodyTemperature;
    }

    public int getHeartbeat() {
        return Heartbeat;
    }

    public int getBreathing() {
        return Breathing;
    }

    public int getSystolicPressure() {
        return SystolicPressure;
    }

    public int getDiastolicPressure() {
        return DiastolicPressure;
    }

    public float getHeight() {
        return Height;
    }

    public float getWeight() {
        return Weight;
    }

    public float getBMI() {
        return BMI;
    }

    public float getBloodGlucose() {
        return BloodGlucose;
    }

    public float getPurineTrione() {
        return PurineTrione;
    }

    public String getRemark() {
        return Remark;
    }
}
