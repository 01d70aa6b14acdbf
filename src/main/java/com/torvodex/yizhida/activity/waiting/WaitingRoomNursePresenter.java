/*
 * Contract for the nurse-side waiting-room presenter: date-scoped appointment listing, status
 * updates, patient calling and screen checks, plus sign-in and sign-in cancellation.
 */
package com.torvodex.yizhida.activity.waiting;

import com.torvodex.yizhida.bean.AppointmentInfo;

/**
 * 等待列表中,护士端专用的处理方法
 */
public interface WaitingRoomNursePresenter {
    //获取某天就诊列表
    void getAppointmentInfoListByDoctor(int status, int doctorId, String date);

    void updateAppointmentByAssign();

    //更新预约单状态
    void updateAppointment(AppointmentInfo appointment, int status);

    //叫号
    void callPatient(AppointmentInfo appointment, String room);

    /**
     * Reports whether the display screen is currently connected.
     */
    boolean isConnectScreen();

    //签到
    void SignAppointment(AppointmentInfo appointment);

    //取消签到
    void SignOutAppointment(AppointmentInfo appointment);
}
