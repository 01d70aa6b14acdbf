/*
 * Declares the callbacks a nurse home screen receives: the doctor list, the doctors' waiting
 * counts, and the end of a refresh.
 */
package com.torvodex.yizhida.activity.home;

import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.api.bean.DoctorWaitingCount;
import com.torvodex.yizhida.bean.Doctor;

import java.util.List;

public interface NurseHomeView extends BaseView {
    void updateDoctorListView(List<Doctor> mDoctorList);
    void updateWaitingCount(List<DoctorWaitingCount> countList);
    void refreshComplete();
}
