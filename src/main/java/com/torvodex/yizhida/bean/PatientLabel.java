/*
 * Plain holder for a clinic ID, patient ID, label ID and label name, each with a getter and setter
 * that store values unchecked; it has no parceling or other behaviour.
 */
package com.torvodex.yizhida.bean;

/**
 * 患者/会员标签
 */
public class PatientLabel {

    private int ClinicID;
    private int PatientID;
    private int LabelID;
    private String LabelName;

    /**
     * IDs start at 0 and LabelName at null until they are set.
     */
    public PatientLabel() {

    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int value) {
        this.ClinicID = value;
    }

    public int getPatientID() {
        return PatientID;
    }

    public void setPatientID(int value) {
        this.PatientID = value;
    }

    public int getLabelID() {
        return LabelID;
    }

    public void setLabelID(int value) {
        this.LabelID = value;
    }

    public String getLabelName() {
        return LabelName;
    }

    public void setLabelName(String value) {
        this.LabelName = value;
    }
}
