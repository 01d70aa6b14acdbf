/*
 * Search and appointment-saving calls the patient search screen makes, with the page index and
 * chat mode passed through.
 */
package com.torvodex.yizhida.activity.searchpatient;

import com.torvodex.yizhida.bean.AppointmentInfo;

public interface SearchPatientPresenter {
    void searchPatient(String key, int pageIndex, boolean isChatSearch);

    void saveAppointment(AppointmentInfo appointmentInfo, boolean isCutInLine);
}
