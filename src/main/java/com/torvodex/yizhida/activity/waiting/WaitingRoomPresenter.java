/*
 * Waiting-room presenter contract: the same actions as the nurse version, but listing takes no
 * date and there are no sign-in calls.
 */
package com.torvodex.yizhida.activity.waiting;

import com.torvodex.yizhida.bean.AppointmentInfo;

/**
 * 等待室相关处理action
 */
public interface WaitingRoomPresenter {
    void getAppointmentInfoListByDoctor(int status, int doctorId);

    void updateAppointmentByAssign();

    void updateAppointment(AppointmentInfo appointment, int status);

    void callPatient(AppointmentInfo appointment, String room);

    boolean isConnectScreen();
}
