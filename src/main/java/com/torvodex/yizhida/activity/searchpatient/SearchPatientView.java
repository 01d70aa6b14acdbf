/*
 * Callbacks the search presenter drives: one shows the matched patients, and the other receives a
 * saved appointment with a request code.
 */
package com.torvodex.yizhida.activity.searchpatient;

import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Patient;

import java.util.List;

public interface SearchPatientView extends BaseView {
    void finishResult(int requestCode, AppointmentInfo info);

    void updateResult(List<Patient> patientList);
}
