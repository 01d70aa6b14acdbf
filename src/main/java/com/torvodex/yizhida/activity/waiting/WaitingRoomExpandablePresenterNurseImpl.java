/*
 * Drives the nurse's waiting-room screen. Each method builds a request object, using the view cast
 * to a Context, sends it, and routes the RequestCallBack results back into WaitingRoomView. The
 * listing call filters the returned appointments by doctor and status bits, tallies counts, groups
 * them through AppointmentHelper and hands everything to refresh. Status updates, sign-in and
 * confirmed sign-in cancellation all end in updateStatusComplete on a Normal response code.
 * Calling a patient sends a request with no callback, and only when the clinic's navigation screen
 * setting is non-zero.
 */
package com.torvodex.yizhida.activity.waiting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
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
import com.torvodex.yizhida.screen.ScreenManager;
import com.torvodex.yizhida.util.AppointmentHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.Header;

/**
 * 护士端等待室相关的presenter
 */
public class WaitingRoomExpandablePresenterNurseImpl implements WaitingRoomNursePresenter {

    private static final String TAG = "WaitingRoomExpandablePresenterNurseImpl";
    /**
     * Set once in the constructor and cast to Context for every request and dialog, so the view
     * implementation must also be a Context or those casts throw ClassCastException.
     */
    WaitingRoomView mView;

    public WaitingRoomExpandablePresenterNurseImpl(WaitingRoomView view) {
        mView = view;
    }

    @Override
    public void getAppointmentInfoListByDoctor(final int status, final int doctorId, String date) {
        GetAppointmentInfoListByDoctor_date getAppointmentInfoListByDoctor_date = new GetAppointmentInfoListByDoctor_date((Context) mView);
        // The request is sent the fixed value 84, not status; status is applied only in the local
        // filtering loop below.
        getAppointmentInfoListByDoctor_date.getAppointmentInfoListByDoctor(84, doctorId, date, new RequestCallBack() {
            @Override
            public void onStart() {
                mView.showProgress();
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
                // Unlike the other callbacks, this one also calls refreshComplete, so the list's
                // refresh state ends alongside the progress indicator.
                mView.refreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                // On transport failure the view receives null lists and zero counts, so refresh
                // must accept nulls; non-Normal response codes go to requestError instead.
                mView.refresh(status, null, null, 0, 0, 0);
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    int completedCount = 0;
                    int cancelCount = 0;
                    int arrivedCount = 0;
                    List<AppointmentInfo> appointmentInfoList = response.getContent(new TypeToken<List<AppointmentInfo>>() {
                    });
                    List<AppointmentInfo> tempAppList = new ArrayList<>();

                    //选出当前医生对应的预约单
                    for (AppointmentInfo item : appointmentInfoList) {
                        // Entries for other doctors are dropped from both the list and the counts.
                        if (item.getDoctorID() == doctorId) {
                            // An entry whose OPStatus is exactly 1 is kept whenever status has bit
                            // 4 set, even though 1 & 4 is 0; for example, with status 4, OPStatus
                            // 1 and OPStatus 5 are both kept, but OPStatus 2 is not.
                            if ((status & 4) != 0 && item.getOPStatus() == 1) {
                                tempAppList.add(item);
                            } else if ((item.getOPStatus() & status) != 0) {
                                tempAppList.add(item);
                            }
                            // The counts cover every entry for this doctor, not just the filtered
                            // ones, and the else-if chain puts each entry in at most one tally,
                            // with bit 4 checked first: OPStatus 0x44 adds only to completedCount.
                            if ((item.getOPStatus() & 4) != 0) {
                                completedCount++;
                            } else if ((item.getOPStatus() & 0x40) != 0) {
                                cancelCount++;
                            } else if ((item.getOPStatus() & 0x10) != 0) {
                                arrivedCount++;
                            }
                        }

                    }

                    //实例化预约单group
                    ArrayList<AppointmentGroup> groupList = AppointmentHelper.createAppointmentGroupList(status, tempAppList);
                    // The view gets both the grouped list and the flat filtered list, plus the
                    // three counts.
                    mView.refresh(status, groupList, tempAppList, completedCount, cancelCount, arrivedCount);
                } else {
                    //发生请求错误
                    mView.requestError(response.getCode(), response.getMessage());
                }
            }
        });
    }


    @Override
    public void updateAppointmentByAssign() {
    }

    @Override
    public void updateAppointment(AppointmentInfo appointmentInfo, int status) {
        UpdateAppointment updateAppointment = new UpdateAppointment((Context) mView);

        // The appointment is identified by its OPID, and the new status is sent exactly as passed.
        updateAppointment.updateAppointment(appointmentInfo.getOPID(), status, new RequestCallBack() {
            @Override
            public void onStart() {
                mView.showProgress();
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onSuccess(ResponseData response) {
                // The view is only told that the update finished; whether it reloads the list is
                // up to updateStatusComplete.
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    mView.updateStatusComplete();
                } else {
                    mView.requestError(response.getCode(), response.getMessage());
                }
            }
        });
    }


    /**
     * 按照预约单的状态和预约单号进行排序
     */
    private List<AppointmentInfo> sortAppoint(List<AppointmentInfo> list) {//根据状态和预约序号排序
        // Sorts the given list in place and returns that same list: status descending, ties broken
        // by OPNo ascending. For example, an entry with status 0x10 comes before one with status
        // 4.
        Collections.sort(list, new Comparator<AppointmentInfo>() {
            @Override
            public int compare(AppointmentInfo lhs, AppointmentInfo rhs) {
                Integer lhstatus = 0;
                if ((lhs.getOPStatus() & 0x200) == 0x200)
                    lhstatus = (lhs.getOPStatus() | 0x200);
                else
                    lhstatus = lhs.getOPStatus();

                Integer rhstatus = 0;
                if ((rhs.getOPStatus() & 0x200) == 0x200)
                    rhstatus = (rhs.getOPStatus() | 0x200);
                else
                    rhstatus = rhs.getOPStatus();
                // The arguments are swapped on purpose to get descending order.
                int result = rhstatus.compareTo(lhstatus); // desc

                if (result == 0)
                    return lhs.getOPNo().compareTo(rhs.getOPNo());

                return result;
            }
        });

        return list;
    }

    /**
     * 单人按照预约号进行降序排列
     */
    private List<AppointmentInfo> sort2Appoint(List<AppointmentInfo> list) {
        // Sorts in place by OPNo only, descending because rhs is compared to lhs; status plays no
        // part.
        Collections.sort(list, new Comparator<AppointmentInfo>() {
            @Override
            public int compare(AppointmentInfo lhs, AppointmentInfo rhs) {
                return rhs.getOPNo().compareTo(lhs.getOPNo());
            }
        });

        return list;
    }

    @Override
    public void callPatient(AppointmentInfo appointmentInfo, String room) {
        // Returns silently, with no toast, when the clinic's navigation screen setting is 0.
        if (MedicalApplication.sInstance.getClinic().getNavigationScreen() == 0)
            return;

        // The toast is shown before the request is sent, so it does not confirm that the call
        // succeeded.
        mView.showToast("正在叫号...");

        CallAppointment callAppointment = new CallAppointment((Context) mView);
        // No callback is passed, so the view gets no progress or outcome for this request.
        callAppointment.callAppointment(appointmentInfo.getOPNo(),
                appointmentInfo.getDoctorID(), room, appointmentInfo.getPatientName(),
                null);
    }

    @Override
    public boolean isConnectScreen() {
        // Checks ScreenManager's live connection, which is separate from the clinic setting that
        // callPatient checks.
        return ScreenManager.getInstance().isConnected();
    }

    @Override
    public void SignAppointment(AppointmentInfo appointmentInfo) {
        Log.d(TAG, "SignAppointment: 开始签到... ...");
        // The fixed value 5 is sent together with the appointment's OPID converted to a string.
        SignAppointment signAppointment = new SignAppointment((Context) mView);
        // Only a Normal response code updates the view. Failures show a toast; other codes are
        // silently ignored.
        signAppointment.signAppointment(5, String.valueOf(appointmentInfo.getOPID()),
                new RequestCallBack() {
                    // The empty start and finish callbacks mean no progress indicator is shown,
                    // unlike in updateAppointment.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                        mView.showToast(R.string.request_error);
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        if (response.getCode() == ResponseCode.Normal.getValue()) {
                            mView.updateStatusComplete();
                        }
                    }
                });

    }

    @Override
    public void SignOutAppointment(final AppointmentInfo appointment) {
        // The cancel request is sent only when the positive button is pressed; the negative button
        // has no listener, so it just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder((Context) mView);
        builder.setMessage("确定取消签到？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SignCancelAppointment signCancelAppointment = new SignCancelAppointment((Context) mView);
                signCancelAppointment.signCancelAppointment(String.valueOf(appointment.getOPID()), new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                        mView.showToast(R.string.request_error);
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        // The content is logged before the code is checked, so error responses are
                        // logged as well.
                        Log.d(TAG, "onSuccess: "+response.getContent());
                        // As with sign-in, only a Normal code refreshes the view, and failures
                        // show a toast.
                        if (response.getCode() == ResponseCode.Normal.getValue()) {

                            mView.updateStatusComplete();
                        }
                    }
                });
            }
        }).setNegativeButton("取消", null).create().show();
    }
}
