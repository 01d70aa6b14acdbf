/*
 * Display callbacks, on top of BaseView, for showing a doctor list and its waiting counts, and for
 * ending the screen with a result code and an appointment.
 */
package com.torvodex.yizhida.activity.doctorlist;

import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.api.bean.DoctorWaitingCount;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;

import java.util.List;

public interface DoctorSelectListView extends BaseView {
    public void  updateDoctorList(List<Doctor> list);
    public void  updateWaitingCount(List<DoctorWaitingCount> list);
    void finishResult(int resultCode,AppointmentInfo appointmentInfo);
}
