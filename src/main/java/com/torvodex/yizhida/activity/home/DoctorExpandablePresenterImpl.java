/*
 * Presents a doctor's daily appointments and the actions on them. It fetches one day's
 * appointments from the server, keeps those matching a status bitmask, counts them by status,
 * groups them and hands everything to the view. It also changes an appointment's status, signs a
 * patient in or cancels the sign-in after a confirmation dialog, and sends patient calls to a
 * connected screen. The constructor sets the Context and DoctorHomeView, and every request
 * callback reports back through that view. It registers with ScreenManager as a listener and
 * redraws the view when the screen connects or disconnects.
 */
package com.torvodex.yizhida.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CallAppointment;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfoListByDoctor_date;
import com.torvodex.yizhida.api.server.clinic.SignAppointment;
import com.torvodex.yizhida.api.server.clinic.SignCancelAppointment;
import com.torvodex.yizhida.api.server.clinic.UpdateAppointment;
import com.torvodex.yizhida.bean.AppointmentGroup;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.screen.ConnectStausListener;
import com.torvodex.yizhida.screen.ScreenManager;
import com.torvodex.yizhida.util.AppointmentHelper;
import com.torvodex.yizhida.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

public class DoctorExpandablePresenterImpl implements DoctorHomePresenter , ConnectStausListener {

    private static final String TAG = "DoctorExpandablePresenterImpl";
    Context context;
    DoctorHomeView mView;

    /**
     * The view must be a Fragment, or the cast throws ClassCastException. The context is the
     * Fragment's activity at construction time, which is null if the Fragment is not yet attached;
     * every later request and dialog uses that stored value.
     */
    public DoctorExpandablePresenterImpl(DoctorHomeView view) {
        this.mView = view;
        this.context = ((Fragment) view).getActivity();
    }

    @Override
    public void getAppointmentInfoListByDoctor(final Date dateTime, final int OPStatus, int realTimeModel) {
        // The date is sent as a dashed year-month-day string built from dateTime. The first
        // argument is a fixed value, and realTimeModel is passed through unchanged.
        new GetAppointmentInfoListByDoctor_date(context).getAppointmentInfoListByDoctor(0x54, realTimeModel, DateUtils.getYearMonthDayWithDash(dateTime), new RequestCallBack() {
            @Override
            public void onStart() {
                mView.showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    List<AppointmentInfo> source = response.getContent(new TypeToken<List<AppointmentInfo>>() {
                    });

                    List<AppointmentInfo> result = new ArrayList<>();
                    int countWaiting = 0;
                    int countConsultation = 0;
                    int countFinished = 0;
                    // Each item is tested twice. Any bit it shares with the requested OPStatus
                    // adds it to the list. The counters then look at the whole day, whatever the
                    // filter is.
                    for (AppointmentInfo item : source) {
                        if ((item.getOPStatus() & OPStatus) != 0) {
                            result.add(item);
                        }
                        // The else-if order gives each item to at most one counter, with 0x04
                        // checked first. For example, an item with status 0x44 adds to
                        // countWaiting only. If OPStatus is 0x40, that same item is still added to
                        // result.
                        if ((item.getOPStatus() & 0x04) != 0) {

                            countWaiting++;
                        } else if ((item.getOPStatus() & 0x40) != 0) {
                            countConsultation++;
                        } else if ((item.getOPStatus() & 0x10) != 0) {
                            countFinished++;
                        }


                    }

                    // Grouping uses only the filtered items, so an empty filter result produces
                    // groups built from an empty list.
                    ArrayList<AppointmentGroup> tempList = AppointmentHelper.createAppointmentGroupList(OPStatus, result);

                    mView.refresh(OPStatus, tempList, result, countWaiting, countConsultation, countFinished);
                } else {
                    mView.requestError(response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, final String responseText, Throwable error) {
                // A transport failure is not reported through requestError. Instead the view is
                // refreshed with null lists and zero counts, so refresh must accept nulls.
                mView.refresh(OPStatus, null, null, 0, 0, 0);
            }

            @Override
            public void onFinish() {
                // Hides the progress shown in onStart and ends the view's refresh state.
                mView.hideProgress();
                mView.refreshComplete();
            }
        });
    }

    @Override
    public void getAppointmentCountForDoctor() {

    }

    @Override
    public void updateAppointmentByAssign() {

    }

    @Override
    public void updateAppointment(final AppointmentInfo item, int OPStatus) {
        // Sends only the appointment's OPID and the new status. A normal response code tells the
        // view to reload through updateComplete.
        new UpdateAppointment(context).updateAppointment(item.getOPID(), OPStatus, new RequestCallBack() {
            @Override
            public void onStart() {
                mView.showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    mView.updateComplete();
                } else {
                    mView.requestError(response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseText, Throwable error) {
                // On transport failure the HTTP status code and raw response text go to the same
                // requestError used for server result codes.
                mView.requestError(statusCode, responseText);
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }
        });
    }

    //region 叫号

    @Override
    public boolean isConnectScreen() {
        return ScreenManager.getInstance().isConnected();
    }

    @Override
    public void callPatient(AppointmentInfo item, String consultingRoomName) {
        // Nothing is sent, not even the toast, when the clinic's navigation screen setting is 0.
        if (MedicalApplication.sInstance.getClinic().getNavigationScreen() == 0) {
            return;
        }
        mView.showToast("正在叫号...");
        // Sends the queue number, doctor, room and patient name. No callback is passed, so this
        // method gives the view no result for the call.
        new CallAppointment(context).callAppointment(item.getOPNo(), item.getDoctorID(), consultingRoomName, item.getPatientName(), null);
    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onConnected() {
        // Connecting and disconnecting both redraw the view, so it can re-read isConnectScreen.
        mView.refreshView();
    }

    @Override
    public void onConnecFailed() {

    }

    @Override
    public void onDisconnect() {
        mView.refreshView();
    }

    @Override
    public void onReceive(String content) {

    }

    @Override
    public void addScreenCallBack() {
        // Registers this presenter with the shared ScreenManager instance. Pair it with
        // removeScreenCallBack, or this presenter keeps receiving connection events and refreshing
        // the view.
        ScreenManager.getInstance().addConnectListener(this);
    }

    @Override
    public void removeScreenCallBack() {
        ScreenManager.getInstance().removeConnectListener(this);
    }

    //endregion

    @Override
    public void SignAppointment(AppointmentInfo item) {
        Log.d(TAG, "SignAppointment: 开始签到... ...");
        // Signs in with the fixed value 5 and the OPID sent as a string. Non-normal response codes
        // and failures are reported to the view.
        new SignAppointment(context).signAppointment(5, String.valueOf(item.getOPID()), new RequestCallBack() {
            // Unlike the list and update requests, signing in shows no progress indicator.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    mView.updateComplete();
                } else {
                    mView.requestError(response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseText, Throwable error) {
                mView.requestError(statusCode, responseText);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void SignOutAppointment(final AppointmentInfo appointment) {
        // The cancel request is sent only when the positive button is pressed. The negative button
        // has no listener, so it just closes the dialog.
        new AlertDialog.Builder(context).setMessage("确定取消签到？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the appointment's OPID as a string, the same form used for sign-in.
                new SignCancelAppointment(context).signCancelAppointment(String.valueOf(appointment.getOPID()), new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        // Logs the raw response content before the code is checked, whether or not
                        // the request succeeded.
                        Log.d(TAG, "onSuccess: " + response.getContent());
                        if (response.getCode() == ResponseCode.Normal.getValue()) {
                            mView.updateComplete();
                        } else {
                            mView.requestError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseText, Throwable error) {
                        // Transport failures are reported the same way as in updateAppointment and
                        // SignAppointment.
                        mView.requestError(statusCode, responseText);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        }).setNegativeButton("取消", null).create().show();
    }


}
