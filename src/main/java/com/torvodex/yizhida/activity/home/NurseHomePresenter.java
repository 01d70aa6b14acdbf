/*
 * Declares the nurse home actions: loading doctors for a date, then their waiting counts.
 */
package com.torvodex.yizhida.activity.home;

import com.torvodex.yizhida.bean.Doctor;

import java.util.List;

public interface NurseHomePresenter {
    void getDoctorList(String date);
    void getWaitingCountForDoctorList(List<Doctor> mDoctorList, String mSelectedDate);
}
