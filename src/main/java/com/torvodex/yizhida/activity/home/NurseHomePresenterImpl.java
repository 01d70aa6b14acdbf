/*
 * Backs the nurse's hall. getDoctorList fetches a day's doctors, sorts them and hands them to the
 * view. getWaitingCountForDoctorList then sends one appointment request per doctor and reports
 * each count as it arrives. Both are built on the activity captured at construction. Only
 * getDoctorList shows progress, toasts and errors; failed count requests are dropped.
 */
package com.torvodex.yizhida.activity.home;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.bean.DoctorWaitingCount;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfoListByDoctor_date;
import com.torvodex.yizhida.api.server.clinic.GetDoctorInfoList;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

/**
 * Loads the clinic's doctors of a day and how many patients wait for each.
 */
public class NurseHomePresenterImpl implements NurseHomePresenter {
    private NurseHomeView mView;
    private Context context;

    /**
     * The view must be an attached Fragment; its activity is taken as the context.
     */
    public NurseHomePresenterImpl(NurseHomeView view) {
        mView = view;
        context = ((Fragment) view).getActivity();
    }

    @Override
    public void getDoctorList(String date) {
        // The date string is passed through unchanged; the fragment sends it as yyyy-MM-dd.
        new GetDoctorInfoList(context).GetDoctorInfoList(date, new RequestCallBack() {
            @Override
            public void onStart() {
                mView.showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    List<Doctor> doctors = responseData.getContent(new TypeToken<List<Doctor>>() {
                    });
                    // Copying into a new ArrayList turns null content into an empty list, so the
                    // view gets a non-null list, sorted by Doctor's compareTo.
                    List<Doctor> doctorList = new ArrayList<>();
                    if (doctors != null) {
                        doctorList.addAll(doctors);
                    }
                    Collections.sort(doctorList);
                    mView.updateDoctorListView(doctorList);
                } else {
                    // Any code other than Normal goes to requestError with the server's code and
                    // message, and the view's list is not updated.
                    mView.requestError(responseData.getCode(), responseData.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                // Both indicators are cleared here, so a load started by pull-to-refresh and one
                // started by resume or a date pick end the same way.
                mView.hideProgress();
                mView.refreshComplete();
            }
        });
    }

    /**
     * Each doctor's count arrives as its own one-entry list, keyed by the DoctorID. Waiting means
     * status bit 0x04 or status 1, as the waiting room lists them.
     */
    @Override
    public void getWaitingCountForDoctorList(List<Doctor> mDoctorList, String mSelectedDate) {
        // One request per doctor, started back to back; an empty list sends none, and answers may
        // arrive in any order.
        for (final Doctor doctor : mDoctorList) {
            new GetAppointmentInfoListByDoctor_date(context).getAppointmentInfoListByDoctor(0x54, doctor.getDoctorID(), mSelectedDate, new RequestCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    // A non-Normal answer, like a failure below, is dropped, and the doctor keeps
                    // whatever count its object already holds.
                    if (responseData.getCode() != ResponseCode.Normal.getValue()) {
                        return;
                    }
                    List<AppointmentInfo> list = responseData.getContent(new TypeToken<List<AppointmentInfo>>() {
                    });
                    int count = 0;
                    if (list != null) {
                        for (AppointmentInfo item : list) {
                            // Other doctors' items are skipped. Example: statuses 1, 0x05 and 0x10
                            // for this doctor give count 2, status 1 by its exact value and 0x05
                            // by its 0x04 bit.
                            if (item.getDoctorID() == doctor.getDoctorID()
                                    && ((item.getOPStatus() & 0x04) != 0 || item.getOPStatus() == 1)) {
                                count++;
                            }
                        }
                    }
                    List<DoctorWaitingCount> countList = new ArrayList<>();
                    countList.add(new DoctorWaitingCount(String.valueOf(doctor.getDoctorID()), count));
                    // Sent even when count is 0, so a doctor with no waiting patients shows 0
                    // instead of an earlier number.
                    mView.updateWaitingCount(countList);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
