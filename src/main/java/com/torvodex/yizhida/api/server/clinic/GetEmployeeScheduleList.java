/*
 * Requests one employee's schedule between two dates, sending both dates as formatted local-time
 * text and the employee id as JSON query data before process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工在时间段内的排班
 */
public class GetEmployeeScheduleList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetEmployeeScheduleList";

    public GetEmployeeScheduleList(Context context) {
        super(context);
    }

    public void getEmployeeScheduleList(Date beginDate, Date endDate, int employeeID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // Each call makes its own formatter, which uses the default time zone, so a time of 14:30
        // local ends in 14:30:00.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            // Nothing checks that beginDate comes before endDate.
            jsonObject.put("BeginDate", formatter.format(beginDate));
            jsonObject.put("EndDate", formatter.format(endDate));
            jsonObject.put("EmployeeID", employeeID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
