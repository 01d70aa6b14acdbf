/*
 * Adds to BaseView the callback that receives a saved appointment and its request code.
 */
package com.torvodex.yizhida.activity.symptom;

import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.bean.AppointmentInfo;

/**
 * 登记症状activity接口
 */
public interface SymptomView extends BaseView {

    void finishResult(int requestCode, AppointmentInfo appointmentInfo);

}
