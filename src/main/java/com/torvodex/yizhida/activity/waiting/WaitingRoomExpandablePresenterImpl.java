/*
 * Loads today's appointments for a doctor, filters and counts them by status bits, and hands the
 * grouped result to the view; it also updates an appointment's status and starts a patient call.
 * Each request is built with the view cast to a Context, so the view passed in must also be a
 * Context or every call throws ClassCastException. Request callbacks drive the view's progress
 * display: showProgress on start, then hideProgress on finish. Results, errors and failures all go
 * back through the single view held in mView, which every method shares.
 */
package com.torvodex.yizhida.activity.waiting;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CallAppointment;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfoListByDoctor_date;
import com.torvodex.yizhida.api.server.clinic.UpdateAppointment;
import com.torvodex.yizhida.bean.AppointmentGroup;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.screen.ScreenManager;
import com.torvodex.yizhida.util.AppointmentHelper;
import com.torvodex.yizhida.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

public class WaitingRoomExpandablePresenterImpl implements WaitingRoomPresenter {

    WaitingRoomView mView;

    public WaitingRoomExpandablePresenterImpl(WaitingRoomView view) {
        mView = view;
    }

    @Override
    public void getAppointmentInfoListByDoctor(final int flag, int doctorId) {
        // The date sent is the current date formatted by DateUtils, so each call fetches only
        // today's list.
        new GetAppointmentInfoListByDoctor_date(((Context) mView)).getAppointmentInfoListByDoctor(0x54, doctorId, DateUtils.getYearMonthDayWithDash(new Date()), new RequestCallBack() {

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    List<AppointmentInfo> appointmentInfoList = responseData.getContent(new TypeToken<List<AppointmentInfo>>() {
                    });
                    List<AppointmentInfo> filterList = new ArrayList<>();
                    int registeredCount = 0;
                    int incisionReadyCount = 0;
                    int changePrescriptionCount = 0;

                    for (AppointmentInfo appointmentInfo : appointmentInfoList) {
                        // An appointment is kept when it shares any bit with flag; for example,
                        // flag 0x44 keeps a status of 0x40, because 0x40 & 0x44 = 0x40.
                        if ((appointmentInfo.getOPStatus() & flag) != 0) {
                            filterList.add(appointmentInfo);
                        }
                        // Counting runs over every appointment, not just the filtered ones, and
                        // the else-if chain gives each one to a single counter, checking 0x4
                        // first, then 0x40, then 0x10; a status of 0x44 is counted only under
                        // registeredCount.
                        if ((appointmentInfo.getOPStatus() & 0x4) != 0) {
                            registeredCount += 1;
                        } else if ((appointmentInfo.getOPStatus() & 0x40) != 0) {
                            incisionReadyCount += 1;
                        } else if ((appointmentInfo.getOPStatus() & 0x10) != 0) {
                            changePrescriptionCount += 1;
                        }
                    }

                    // Grouping uses only the filtered list, so groups and the flat list passed to
                    // refresh always hold the same appointments.
                    ArrayList<AppointmentGroup> appointmentList =
                            AppointmentHelper.createAppointmentGroupList(flag, filterList);

                    mView.refresh(flag, appointmentList, filterList,
                            registeredCount, incisionReadyCount, changePrescriptionCount);
                } else {
                    // A non-normal code reports the error without calling refresh, so the view
                    // keeps its previous list.
                    mView.requestError(responseData.getCode(), responseData.getMessage());
                }
            }

            @Override
            public void onStart() {
                mView.showProgress();
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
                // refreshComplete runs after every request, whatever its outcome, so a
                // pull-to-refresh style indicator can be stopped in all cases.
                mView.refreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                // On transport failure the view gets null lists and zero counts, so refresh must
                // accept nulls.
                mView.refresh(flag, null, null, 0, 0, 0);
            }
        });
    }

    @Override
    public void updateAppointmentByAssign() {

    }

    @Override
    public void updateAppointment(final AppointmentInfo appointmentInfo, final int status) {
        // Only the OPID of the appointment is sent, together with the new status value.
        new UpdateAppointment((Context) mView).updateAppointment(appointmentInfo.getOPID(), status, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    mView.updateStatusComplete();
                } else {
                    mView.requestError(responseData.getCode(), responseData.getMessage());
                }
            }

            @Override
            public void onStart() {
                mView.showProgress();
            }

            @Override
            public void onFinish() {
                // Unlike the list request, finishing an update hides the progress display without
                // calling refreshComplete.
                mView.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                mView.showToast(R.string.request_error);
            }
        });
    }

    private List<AppointmentInfo> sortAppoint(List<AppointmentInfo> appointmentList) {
        Collections.sort(appointmentList, new Comparator<AppointmentInfo>() {
            @Override
            public int compare(AppointmentInfo appointment1, AppointmentInfo appointment2) {
                Integer init = 0;
                Integer state1 = (appointment1.getOPStatus() & 512) == 512 ? appointment1.getOPStatus() | 512 : appointment1.getOPStatus();
                Integer state2 = (appointment1.getOPStatus() & 512) == 512 ? appointment2.getOPStatus() | 512 : appointment2.getOPStatus();
                int res = state2.compareTo(state1);
                // When the two status values compare equal, ties fall back to ascending OPNo
                // order.
                return res == 0 ? appointment1.getOPNo().compareTo(appointment2.getOPNo()) : res;
            }
        });
        return appointmentList;
    }

    private List<AppointmentInfo> sort2Appoint(List<AppointmentInfo> appointmentList) {
        Collections.sort(appointmentList, new Comparator<AppointmentInfo>() {
            @Override
            public int compare(AppointmentInfo appointment1, AppointmentInfo appointment2) {
                // Comparing appointment2 against appointment1 sorts the list in place by
                // descending OPNo.
                return appointment2.getOPNo().compareTo(appointment1.getOPNo());
            }
        });
        return appointmentList;
    }

    @Override
    public void callPatient(AppointmentInfo appointmentInfo, String senderMac) {
        int screen = MedicalApplication.sInstance.getClinic().getNavigationScreen();
        // A navigation screen value of 0 makes the call return without any toast or request.
        if (screen == 0) {
            return;
        }

        mView.showToast("正在叫号...");
        // No callback is passed, so the caller gets no report of whether the call succeeded.
        new CallAppointment((Context) mView).callAppointment(appointmentInfo.getOPNo(), appointmentInfo.getDoctorID(), senderMac, appointmentInfo.getPatientName(), null);
    }

    @Override
    public boolean isConnectScreen() {
        return ScreenManager.getInstance().isConnected();
    }
}
