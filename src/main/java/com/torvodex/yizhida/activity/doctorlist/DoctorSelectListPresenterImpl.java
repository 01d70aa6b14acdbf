/*
 * Drives the doctor-pick screen. It loads today's doctors and, for a list the view hands back,
 * counts each doctor's waiting appointments. It then saves an appointment and closes the screen
 * with a result code. Every request is built on the view cast to Context, and each callback
 * reports progress, toasts, errors or results back to that same view. Both save paths go through
 * one private method, so a new appointment and a reassigned one differ only in the IsPlus flag and
 * the result code passed to finishResult.
 */
package com.torvodex.yizhida.activity.doctorlist;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.bean.DoctorWaitingCount;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfoListByDoctor_date;
import com.torvodex.yizhida.api.server.clinic.GetDoctorInfoList;
import com.torvodex.yizhida.api.server.clinic.SaveAppointment;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * Presenter of the doctor selection list. The view must also be a Context, because every request
 * is built from it.
 */
public class DoctorSelectListPresenterImpl implements DoctorSelectListPresenter {

    /** Result of a new appointment; MainActivity shows its ticket. */
    public static final int RESULT_SAVED = 17;
    /** Result of an existing appointment handed to a doctor; MainActivity reports it. */
    public static final int RESULT_ASSIGNED = 4;

    /**
     * Cast to Context whenever a request is built; a view that is not a Context throws
     * ClassCastException at the first request, not in the constructor.
     */
    private DoctorSelectListView mView;
    /** A new appointment goes in over the line (插队, IsPlus). */
    private final boolean mIsCutInLine;

    /**
     * isCutInLine is fixed for the presenter's life and only reaches saveAppointment;
     * assignAppointment passes false regardless.
     */
    public DoctorSelectListPresenterImpl(DoctorSelectListView view, boolean isCutInLine) {
        mView = view;
        mIsCutInLine = isCutInLine;
    }

    @Override
    public void getDoctorList() {
        // The list is always for the current day, because the date comes from new Date() formatted
        // by DateUtils, not from any day the view has chosen.
        new GetDoctorInfoList((Context) mView).GetDoctorInfoList(DateUtils.getYearMonthDayWithDash(new Date()), new RequestCallBack() {
            @Override
            public void onStart() {
                // Paired with hideProgress in onFinish below.
                mView.showProgress();
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A transport failure only shows the generic toast; updateDoctorList is not
                // called.
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onSuccess(ResponseData response) {
                // Only the Normal response code counts as success; any other code goes to
                // requestError with the server's own code and message.
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    List<Doctor> doctors = response.getContent(new TypeToken<List<Doctor>>() {
                    });
                    // Copying into a new ArrayList turns null content into an empty list, so the
                    // view always receives a non-null list that the presenter built.
                    List<Doctor> doctorList = new ArrayList<>();
                    if (doctors != null) {
                        doctorList.addAll(doctors);
                    }
                    // The order comes from Doctor's own compareTo, since Collections.sort needs
                    // Comparable elements.
                    Collections.sort(doctorList);
                    mView.updateDoctorList(doctorList);
                } else {
                    mView.requestError(response.getCode(), response.getMessage());
                }
            }
        });
    }

    /**
     * One request per doctor; each answer reports that doctor's count of waiting appointments,
     * keyed by the doctor ID.
     */
    @Override
    public void getWaitingCountForDoctorList(List<Doctor> list, String regDate) {
        // Requests are started one after another without waiting, and answers may arrive in any
        // order; each answer updates only its own doctor. An empty list sends nothing.
        for (Doctor doctor : list) {
            // Held in a final local so the callback can match the reply's items against it.
            final int doctorId = doctor.getDoctorID();
            new GetAppointmentInfoListByDoctor_date((Context) mView).getAppointmentInfoListByDoctor(84, doctorId, regDate, new RequestCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }

                // Failures, like non-Normal answers below, are dropped silently, so that doctor's
                // count is simply not updated.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }

                @Override
                public void onSuccess(ResponseData response) {
                    if (response.getCode() != ResponseCode.Normal.getValue()) {
                        return;
                    }
                    List<AppointmentInfo> appointments = response.getContent(new TypeToken<List<AppointmentInfo>>() {
                    });
                    int count = 0;
                    if (appointments != null) {
                        for (AppointmentInfo info : appointments) {
                            // The reply is filtered again by doctorId, and waiting is decided by
                            // AppointmentInfo.isWaitingStatus. For example, four items of which
                            // three belong to this doctor and two of those are waiting give count
                            // 2.
                            if (info.getDoctorID() == doctorId && info.isWaitingStatus()) {
                                count++;
                            }
                        }
                    }
                    // A one-entry list per answer, keyed by the doctor ID as a string, which is
                    // how the view's updateWaitingCount finds the doctor.
                    List<DoctorWaitingCount> counts = new ArrayList<>();
                    counts.add(new DoctorWaitingCount(String.valueOf(doctorId), count));
                    mView.updateWaitingCount(counts);
                }
            });
        }
    }

    @Override
    public void assignAppointment(AppointmentInfo appointmentInfo, int patientId) {
        // The caller's object is changed in place, so the caller sees the new patient ID too.
        appointmentInfo.setPatientID(patientId);
        save(appointmentInfo, false, RESULT_ASSIGNED);
    }

    @Override
    public void saveAppointment(AppointmentInfo appointmentInfo) {
        save(appointmentInfo, mIsCutInLine, RESULT_SAVED);
    }

    /**
     * appointment is the caller's object. It stays final so onSuccess can copy its OPEMR onto the
     * server's returned copy, which is what the view receives.
     */
    private void save(final AppointmentInfo appointment, boolean isPlus, final int resultCode) {
        new SaveAppointment((Context) mView).saveAppointment(appointment, isPlus, new RequestCallBack() {
            @Override
            public void onStart() {
                mView.showProgress();
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    // The server's saved appointment replaces the one that was sent; only OPEMR is
                    // carried over from the original before finishResult gets it with the chosen
                    // result code.
                    AppointmentInfo appointmentInfo = response.getContent(AppointmentInfo.class);
                    appointmentInfo.setOPEMR(appointment.getOPEMR());
                    mView.finishResult(resultCode, appointmentInfo);
                } else {
                    mView.requestError(response.getCode(), response.getMessage());
                }
            }
        });
    }
}
