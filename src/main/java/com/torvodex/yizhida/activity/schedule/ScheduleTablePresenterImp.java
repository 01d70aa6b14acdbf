/*
 * Sends the clinic's shift and employee-schedule requests and hands each result to the
 * ScheduleTableView. Every public method builds a fresh API object with the view's Context and
 * passes it a Callback subclass. Callback turns the raw reply into view calls: Normal replies go
 * to onContent, other codes go to requestError, and transport failures become a toast. onFinish
 * closes the progress and refresh indicators. List replies are parsed with Gson TypeTokens, and a
 * null list is replaced by an empty one. The save and copy calls ignore the reply content and only
 * tell the view to reload the settings.
 */
package com.torvodex.yizhida.activity.schedule;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CopyScheduleFromLastWeek;
import com.torvodex.yizhida.api.server.clinic.GetClinicScheduleList;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeInfoList;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeScheduleList;
import com.torvodex.yizhida.api.server.clinic.SaveEmployeeScheduleSettingList;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.EmployeeScheduleSetting;
import com.torvodex.yizhida.bean.Schedule;
import com.torvodex.yizhida.bean.ScheduleSetting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * Shifts and employee schedules of the clinic. Every request shows progress, and a reply that is
 * not Normal goes to the view as requestError.
 */
public class ScheduleTablePresenterImp implements ScheduleTablePresenter {
    private ScheduleTableView mView;
    private Context context;

    /**
     * The view must be an Activity (or another Context).
     */
    public ScheduleTablePresenterImp(ScheduleTableView view) {
        mView = view;
        // The cast throws ClassCastException when the view is not also a Context, so only an
        // Activity or similar can construct this presenter.
        context = (Context) view;
    }

    /**
     * Handles one reply: onContent gets the Normal reply's content.
     */
    private abstract class Callback extends RequestCallBack {
        /**
         * Runs only when the reply code equals ResponseCode.Normal, so implementations can read
         * the content without checking the code again.
         */
        abstract void onContent(ResponseData data);

        @Override
        public void onStart() {
            mView.showProgress();
        }

        @Override
        public void onSuccess(ResponseData data) {
            if (data.getCode() == ResponseCode.Normal.getValue()) {
                onContent(data);
            } else {
                mView.requestError(data.getCode(), data.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A transport failure carries no ResponseData, so requestError is not called here; the
            // user only sees the generic request_error toast.
            mView.showToast(R.string.request_error);
        }

        @Override
        public void onFinish() {
            // Ending both the progress dialog and any pull-to-refresh here closes them once per
            // request, whichever of the success or failure paths ran.
            mView.hideProgress();
            mView.refreshComplete();
        }
    }

    @Override
    public void CopyScheduleFromLastWeek(Date targetFirstDate, Date lastFirstDate) {
        // The copy reply's content is not read; on a Normal code the view reloads the settings,
        // the same as after a save.
        new CopyScheduleFromLastWeek(context).copyScheduleFromLastWeek(targetFirstDate, lastFirstDate, new Callback() {
            @Override
            void onContent(ResponseData data) {
                mView.updateEmployeeScheduleSetting();
            }
        });
    }

    @Override
    public void GetClinicScheduleList(int clinicScheduleFlg) {
        new GetClinicScheduleList(context).GetClinicScheduleList(clinicScheduleFlg, new Callback() {
            @Override
            void onContent(ResponseData data) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime,
                // which Gson needs to build ScheduleSetting objects rather than maps.
                List<ScheduleSetting> list = data.getContent(new TypeToken<ArrayList<ScheduleSetting>>() {
                });
                mView.updateScheduleListName(list != null ? list : new ArrayList<ScheduleSetting>());
            }
        });
    }

    @Override
    public void SaveEmployeeScheduleSettingList(List<EmployeeScheduleSetting> employeeScheduleSettingList) {
        new SaveEmployeeScheduleSettingList(context).SaveEmployeeScheduleSettingList(employeeScheduleSettingList, new Callback() {
            @Override
            void onContent(ResponseData data) {
                mView.updateEmployeeScheduleSetting();
            }
        });
    }

    /**
     * The schedules of every employee for the week that starts on targetFirstDate.
     */
    @Override
    public void getEmployeeScheduleList(Date targetFirstDate, long clinicScheduleFlg) {
        // The week's last day is the first day plus six, and Calendar rolls months and years over.
        // For example, Monday 28 February in a non-leap year gives Sunday 6 March.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(targetFirstDate);
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        new GetEmployeeScheduleList(context).getEmployeeScheduleList(targetFirstDate, calendar.getTime(), 0, new Callback() {
            @Override
            void onContent(ResponseData data) {
                List<Schedule> list = data.getContent(new TypeToken<ArrayList<Schedule>>() {
                });
                mView.updateSchedules(list != null ? list : new ArrayList<Schedule>());
            }
        });
    }

    @Override
    public void getEmployeeList() {
        new GetEmployeeInfoList(context).getEmployeeInfoList(new Callback() {
            @Override
            void onContent(ResponseData data) {
                List<Employee> list = data.getContent(new TypeToken<ArrayList<Employee>>() {
                });
                // A missing content becomes an empty list, so updateEmployees never receives null.
                mView.updateEmployees(list != null ? list : new ArrayList<Employee>());
            }
        });
    }
}
