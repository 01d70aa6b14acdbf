/*
 * LitePal record holding a message count next to doctor, patient and clinic ids, with setters that
 * return this so a record can be built in one chained expression. The count starts at 0, and this
 * class only replaces it through setCount, never incrementing it.
 */
package com.torvodex.yizhida.db;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class PatitentMessageCount extends LitePalSupport implements Serializable {

    private int DoctorID;

    private int PatientID;

    private int ClinicID;

    private int count = 0;

    public int getDoctorID() {
        return DoctorID;
    }

    public PatitentMessageCount setDoctorID(int doctorID) {
        DoctorID = doctorID;
        return this;
    }

    public int getPatientID() {
        return PatientID;
    }

    public PatitentMessageCount setPatientID(int patientID) {
        PatientID = patientID;
        return this;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public PatitentMessageCount setClinicID(int clinicID) {
        ClinicID = clinicID;
        return this;
    }

    public int getCount() {
        return count;
    }

    public PatitentMessageCount setCount(int count) {
        this.count = count;
        return this;
    }
}
