/*
 * Callbacks a doctor home screen implements so its presenter can redraw it, report that an update
 * or refresh finished, and pass grouped and reserved appointments with waiting, consultation and
 * finished counts.
 */
package com.torvodex.yizhida.activity.home;

import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.bean.AppointmentGroup;
import com.torvodex.yizhida.bean.AppointmentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能简要描述 ：医生主页接口
 */
public interface DoctorHomeView extends BaseView {
    void refreshView();
    void updateComplete();
    void refreshComplete();
    void refresh(int index, ArrayList<AppointmentGroup> treat_groups, List<AppointmentInfo> reservedList,
                 int countWaiting, int countConsultation, int countFinished);
}
