/*
 * Declares the presenter operations for a doctor-selection screen: loading doctors, fetching
 * waiting counts for a registration date, and assigning or saving appointments.
 */
package com.torvodex.yizhida.activity.doctorlist;

import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;

import java.util.List;

public interface DoctorSelectListPresenter {
    public void  getDoctorList();
    public void getWaitingCountForDoctorList(List<Doctor> list,String regDate);

    void assignAppointment(AppointmentInfo appointmentInfo, int patientId);
    void saveAppointment(AppointmentInfo appointmentInfo);

}
