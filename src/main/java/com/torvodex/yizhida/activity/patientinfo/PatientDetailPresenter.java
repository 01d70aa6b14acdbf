/*
 * Declares the requests a patient detail screen can make: loading a patient, its family, other
 * info, medical history, billing item sets and follow-ups, and updating or saving an appointment;
 * none returns a value.
 */
package com.torvodex.yizhida.activity.patientinfo;

import com.torvodex.yizhida.bean.AppointmentInfo;

public interface PatientDetailPresenter {

    void getPatient(int patientId);

    void updateAppointment(AppointmentInfo info, int updateType);

    void saveAppointment(AppointmentInfo info, boolean isPlus);

    void GetPatientListByFamily(int patientId);

    void getPatientOtherInfo(int patientId);

    void getPatientMedicalHistory(boolean isAllergy, int patientId, String searchQuery, int index, int size);

    void getPatientSetsData(int patientId, boolean isTemp);

    void getPatientFollowupList(int familierId, int pageIndex, int pageSize);
}
