/*
 * Runs MainActivity's background requests. It stores the doctor list locally, registers the push
 * device token, and builds per-doctor appointment counts for a clinic day from the raw appointment
 * list. Every request is built on the view cast to Context at construction. The doctor-list and
 * token requests report nothing to the view. Only the count request calls back, once for each
 * doctor whose answer comes back Normal.
 */
package com.torvodex.yizhida.activity.home;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.bean.DoctorAppointmentCount;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfoListByDoctor_date;
import com.torvodex.yizhida.api.server.global.GetDoctorList;
import com.torvodex.yizhida.api.server.global.UpdateDeviceToken;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.util.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;

/**
 * 功能简要描述 ：MainActivity主页 presenter
 */
public class MainPresenterImpl implements MainPresenter {
    private MainView mView;
    /**
     * Set once from the view; a view that is not a Context fails in the constructor with
     * ClassCastException.
     */
    private Context context;

    /**
     * The view must be an Activity (or another Context).
     */
    public MainPresenterImpl(MainView view) {
        mView = view;
        context = (Context) view;
    }

    /**
     * The doctors are stored locally, keyed on DoctorID, as MainActivity's doctor poll stores them.
     */
    @Override
    public void getEmployeeList() {
        // A failure or a non-Normal answer leaves the stored doctors as they were, and nothing is
        // shown to the user.
        new GetDoctorList(context).getDoctorList(new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() != ResponseCode.Normal.getValue()) {
                    return;
                }
                List<Doctor> doctors = responseData.getContent(new TypeToken<List<Doctor>>() {
                });
                if (doctors == null) {
                    return;
                }
                for (Doctor doctor : doctors) {
                    // The condition matches on this doctor's own DoctorID, passed as the string
                    // argument for the ? placeholder, so each doctor is written against its own
                    // row.
                    doctor.saveOrUpdate("DoctorID=?", String.valueOf(doctor.getDoctorID()));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getChiefComplaintTemplateList() {
    }

    @Override
    public void updateDeviceToken(String deviceToken) {
        // Without a push token there is nothing to register.
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        // Every callback is empty, so a failed registration is neither retried nor reported.
        new UpdateDeviceToken(context).updateDeviceToken(deviceToken, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Counts each doctor's appointments of the day: waiting (0x04, or status 1), missed (0x40) and
     * finished (0x10), checked in that order, and all of them as the total. Each doctor's counts
     * reach the view on their own, with that doctor's ID.
     */
    @Override
    public void getAppointmentCountForDoctor(Date clinicTime, List<Doctor> doctors) {
        // Only the date part is formatted, so the time of day in clinicTime does not change which
        // day is requested.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(clinicTime);
        // The doctor is final so that each callback reports for its own doctor. Requests are
        // issued back to back, and answers can arrive in any order.
        for (final Doctor doctor : doctors) {
            new GetAppointmentInfoListByDoctor_date(context).getAppointmentInfoListByDoctor(0x54, doctor.getDoctorID(), date, new RequestCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    if (responseData.getCode() != ResponseCode.Normal.getValue()) {
                        return;
                    }
                    List<AppointmentInfo> list = responseData.getContent(new TypeToken<List<AppointmentInfo>>() {
                    });
                    int waiting = 0, missed = 0, finished = 0, total = 0;
                    if (list != null) {
                        for (AppointmentInfo item : list) {
                            // Items of other doctors in the reply are skipped entirely and count
                            // toward nothing, not even the total.
                            if (item.getDoctorID() != doctor.getDoctorID()) {
                                continue;
                            }
                            // total counts every item of this doctor, including items that match
                            // none of the three branches. Example: statuses 1, 0x04, 0x44, 0x10
                            // and 0x02 give waiting 3, missed 0, finished 1 and total 5.
                            total++;
                            // Status 1 has no 0x04 bit, so it is added to waiting by its exact
                            // value. Because the branches exclude each other, an item with both
                            // 0x04 and 0x40 counts only as waiting.
                            if ((item.getOPStatus() & 0x04) != 0 || item.getOPStatus() == 1) {
                                waiting++;
                            } else if ((item.getOPStatus() & 0x40) != 0) {
                                missed++;
                            } else if ((item.getOPStatus() & 0x10) != 0) {
                                finished++;
                            }
                        }
                    }
                    // Built as the server's count reply would be read.
                    Map<String, Integer> counts = new HashMap<>();
                    counts.put("WaitingCount", waiting);
                    counts.put("MissedCount", missed);
                    counts.put("FinishedCount", finished);
                    counts.put("TotalCount", total);
                    // The map is written to JSON and read back with the shared Gson, so the four
                    // keys must match DoctorAppointmentCount's field names or serialized names.
                    // Gson leaves a field with no matching key at its default value.
                    mView.setAppointmentCount(doctor.getDoctorID(), GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(counts), DoctorAppointmentCount.class));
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
