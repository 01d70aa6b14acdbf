/*
 * Mutable data holder for one diagnosis entry tied to a clinic and a doctor. It links an ICD
 * dictionary row to its code, description, usage counters, pinyin and wubi lookup codes, and
 * creation and update times. It has only getter and setter pairs and a toString, and no setter
 * checks or converts its input.
 */
package com.torvodex.yizhida.bean;

import java.util.Date;

/**
 * 診斷標註
 * Package: com.torvodex.yizhida.bean
 */


public class DiagnosisTag {
    private int AutoID;               //常用诊断ID
    private int ClinicID;             //诊所ID
    private int DoctorID;             //医生ID
    private int CodeID;               //ICD字典表主键
    /**
     * String fields start as empty strings, so a new tag returns "" rather than null from their
     * getters and toString, unless a setter later stores null.
     */
    private String ICDCode = "";      //ICD代码
    private String DiagnosisName = ""; //诊断描述		
    /**
     * Int IDs and counters default to 0 when never set, and nothing here increments Frequency or
     * FrequencyHistory.
     */
    private int Frequency;            //使用频率
    private int FrequencyHistory;     //历史使用频率
    private String PinyinCode = "";   //拼音码
    private String WubiCode = "";      //五笔码
    private java.util.Date CreatedTime; //创建时间
    private java.util.Date UpdatedTime;  //更新时间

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

    public int getCodeID() {
        return CodeID;
    }

    public void setCodeID(int codeID) {
        CodeID = codeID;
    }

    public String getICDCode() {
        return ICDCode;
    }

    public void setICDCode(String ICDCode) {
        // The parameter has the same name as the field, so this. is required; without it the
        // assignment would copy the parameter onto itself and leave the field unchanged.
        this.ICDCode = ICDCode;
    }

    public String getDiagnosisName() {
        return DiagnosisName;
    }

    public void setDiagnosisName(String diagnosisName) {
        DiagnosisName = diagnosisName;
    }

    public int getFrequency() {
        return Frequency;
    }

    public void setFrequency(int frequency) {
        Frequency = frequency;
    }

    public int getFrequencyHistory() {
        return FrequencyHistory;
    }

    public void setFrequencyHistory(int frequencyHistory) {
        FrequencyHistory = frequencyHistory;
    }

    public String getPinyinCode() {
        return PinyinCode;
    }

    public void setPinyinCode(String pinyinCode) {
        PinyinCode = pinyinCode;
    }

    public String getWubiCode() {
        return WubiCode;
    }

    public void setWubiCode(String wubiCode) {
        WubiCode = wubiCode;
    }

    /**
     * Returns the stored Date object itself, so changes made through it show up in this tag; both
     * dates are null until set.
     */
    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and dates use Date.toString, so an unset date
        // prints as null.
        return "DiagnosisTag{" +
                "AutoID=" + AutoID +
                ", ClinicID=" + ClinicID +
                ", DoctorID=" + DoctorID +
                ", CodeID=" + CodeID +
                ", ICDCode='" + ICDCode + '\'' +
                ", DiagnosisName='" + DiagnosisName + '\'' +
                ", Frequency=" + Frequency +
                ", FrequencyHistory=" + FrequencyHistory +
                ", PinyinCode='" + PinyinCode + '\'' +
                ", WubiCode='" + WubiCode + '\'' +
                ", CreatedTime=" + CreatedTime +
                ", UpdatedTime=" + UpdatedTime +
                '}';
    }
}
