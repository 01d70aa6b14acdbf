package com.torvodex.yizhida.activity.home;

import com.torvodex.yizhida.api.bean.DoctorAppointmentCount;

/**
 * 功能简要描述 ：MainActivity主界面接口
 */
public interface MainView {
    /**
     * Receives the per-doctor counts requested by MainPresenter.getAppointmentCountForDoctor, with
     * the ID of the doctor they are for.
     */
    void setAppointmentCount(int doctorID, DoctorAppointmentCount data);  //设置各个医生的预约（排班）数量
}
