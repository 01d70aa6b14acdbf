/*
 * Declares the doctor waiting room's operations: fetching appointments by date, status and
 * real-time mode, counting them, changing an appointment's status, calling a patient into a
 * consulting room, signing in and out, and adding or removing the screen callbacks.
 */
package com.torvodex.yizhida.activity.home;

import com.torvodex.yizhida.bean.AppointmentInfo;

import java.util.Date;

/**
 * 功能简要描述 ：医生主页（候诊室）接口，结果通过 DoctorHomeView 返回
 */
public interface DoctorHomePresenter {
    void getAppointmentInfoListByDoctor(Date dateTime, int OPStatus, int realTimeModel);

    void getAppointmentCountForDoctor();

    void updateAppointmentByAssign();

    void updateAppointment(AppointmentInfo item, int OPStatus);

    boolean isConnectScreen();

    void callPatient(AppointmentInfo item, String consultingRoomName);

    void addScreenCallBack();

    void removeScreenCallBack();

    void SignAppointment(AppointmentInfo item);

    void SignOutAppointment(AppointmentInfo appointment);
}
