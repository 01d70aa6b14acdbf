package com.torvodex.yizhida.activity.symptom;

import com.torvodex.yizhida.bean.AppointmentInfo;

/**
 * 登记症状activity
 */
public interface SymptomPresenter {

    /**
     * 保存预约信息
     * @param appointmentInfo 实体
     */
    void saveAppointment(AppointmentInfo appointmentInfo);

    /**
     * 获取常用症状的模板
     */
    void getChiefComplaintTemplateList();
}
