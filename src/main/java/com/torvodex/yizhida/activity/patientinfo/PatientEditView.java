/*
 * View callbacks for patient editing: finish with a result code and appointment data, or after
 * saving a patient.
 */
package com.torvodex.yizhida.activity.patientinfo;

import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Patient;

public interface PatientEditView extends BaseView {

    void finishResult(int activityResultCode, AppointmentInfo patient);

    void finishSave(Patient patient);
}
