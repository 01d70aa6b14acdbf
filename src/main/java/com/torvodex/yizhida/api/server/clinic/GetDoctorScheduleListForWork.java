/*
 * Builds a doctor schedule query for the logged-in employee over a number of days starting at a
 * given date. It reads the employee and clinic ids from the MdgAppliction application object, so a
 * user must be logged in before the call. It then stores the JSON query and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDoctorScheduleListForWork extends ClinicRequest {

    public GetDoctorScheduleListForWork(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return "GetDoctorScheduleListForWork";
    }

    /**
     * A null beginDate returns before the callback is set, so nothing is sent. The context check
     * throws a RuntimeException when mContext is null or its application is not an MdgAppliction.
     */
    public void getDoctorScheduleList(Date beginDate, int days, RequestCallBack requestCallback) {
        if (beginDate == null) {
            return;
        }
        setRequestCallBack(requestCallback);

        if (null != mContext && mContext.getApplicationContext() instanceof MdgAppliction) {
        } else {
            throw new RuntimeException("please create MdgAppliction !!!");
        }

        MdgAppliction application = (MdgAppliction) mContext.getApplicationContext();
        if (application == null) {
            return;
        }
        Employee mLoginEmployee = application.getLoginEmployee();
        // Having no logged-in employee is treated as a caller error and throws instead of
        // returning quietly.
        if (null == mLoginEmployee) {
            throw new RuntimeException("please login ");
        }
        int clinicID = mLoginEmployee.getClinicID();
        JSONObject jsonObject = new JSONObject();
        try {
            // The date part comes from DateUtils with a yyyy-MM-dd pattern, and a fixed 00:00:00
            // is appended, so the time of day in beginDate is dropped.
            jsonObject.put("BeginDate",
                    DateUtils.getDateStringBySpecificFormat(beginDate, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)) + " "
                            + "00:00:00");
            // All numeric values are sent as strings, so days 7 becomes "7".
            jsonObject.put("DoctorID", String.valueOf(mLoginEmployee.getEmployeeID()));
            jsonObject.put("Days", days + "");
            jsonObject.put("ClinicID", String.valueOf(clinicID));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());

        process();
    }

}
