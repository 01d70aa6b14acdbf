/*
 * Operations the main screen's presenter offers: loading the employee and chief-complaint template
 * lists, sending a device token to the backend, and fetching per-doctor appointment counts for a
 * date.
 */
package com.torvodex.yizhida.activity.home;

import com.torvodex.yizhida.bean.Doctor;

import java.util.Date;
import java.util.List;

/**
 * 功能简要描述 ：MainActivity主页接口
 */
public interface MainPresenter {
    void getEmployeeList();  //获取医生列表

    void getChiefComplaintTemplateList();//获取chiefComplaint List

    void updateDeviceToken(String deviceToken);    //上传deviceToken给后端

    void getAppointmentCountForDoctor(Date clinicTime, List<Doctor> doctors);   //获取各个医生的预约（排班）数量
}
