/*
 * Declares patient editing actions: saving a patient, updating or saving an appointment, uploading
 * a photo file in two variants, and saving an employee photo by id and click index.
 */
package com.torvodex.yizhida.activity.patientinfo;

import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Patient;

import java.io.File;

public interface PatientEditPresenter {

    void savePatient(Patient patient);

    void updateAppointment(Patient patient);

    void uploadPhoto(Patient patient, File file);

    void uploadPhotoSID(Patient patient, File file);

    void saveAppointment(AppointmentInfo info);

    void saveEmployeePhoto(int employeeId, int clickIndex);
}
