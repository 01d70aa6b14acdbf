/*
 * One diagnosis on a visit, an ICD code and a name, passed by Java serialization. The id setters
 * and setDiagnosisName fill in an entry, while ICDCode has only a getter.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

/**
 * 诊断
 */
public class Diagnosis implements Serializable {

    public int DiagnosisID;
    public int ClinicID;
    public int DoctorID;
    public int VisitID;
    public String ICDCode;
    public String DiagnosisName;

    public void setDiagnosisID(int diagnosisID) {
        DiagnosisID = diagnosisID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public void setVisitID(int visitID) {
        VisitID = visitID;
    }

    public String getICDCode() {
        return ICDCode;
    }

    public String getDiagnosisName() {
        return DiagnosisName;
    }

    public void setDiagnosisName(String diagnosisName) {
        DiagnosisName = diagnosisName;
    }
}
