package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the doctor schedule list
 * Function name: GetEmployeeSchedulePeriodList
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetEmployeeSchedulePeriodList extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetEmployeeSchedulePeriodList";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetEmployeeSchedulePeriodList(Context context) {
        super(context);
    }


    /**
     * Query the doctor schedule information in the day
     *
     * @param scheduleDate Date
     * @param doctorId Doctor id
     * @param callBack RequestCallBack
     */
    public void getEmployeeSchedulePeriodList(long scheduleDate, int doctorId, RequestCallBack callBack) {
        // The callback is registered before the checks below, so it is already set even when one
        // of them throws.
        setRequestCallBack(callBack);

        // Check global variables
        if (mContext == null || !(mContext.getApplicationContext() instanceof MdgAppliction)) {
            throw new RuntimeException("please create MdgAppliction !!!");
        }

        // Get global variables
        MdgAppliction application = (MdgAppliction) mContext.getApplicationContext();
        if (application == null) {
            return;
        }

        // Get logged users
        Employee loginEmployee = application.getLoginEmployee();
        if (loginEmployee == null) {
            // No request is sent without a logged-in employee; this RuntimeException reaches the
            // caller uncaught, so callers must ensure login first.
            throw new RuntimeException("please login ");
        }

        // Clinic IDS
        int clinicID = loginEmployee.getClinicID();

        // Request data
        JSONObject jsonData = new JSONObject();
        try {
            SimpleDateFormat yyyyMMddZeroClock = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);

            // The long is passed through unchanged inside the /Date(n)/ wrapper: 1500000000000
            // becomes "/Date(1500000000000)/".
            String scheduleDateZeroStr = "/Date(" + scheduleDate + ")/";
            jsonData.put("ScheduleDate", scheduleDateZeroStr);
            // DoctorID goes out as a JSON string, not a number: doctorId 7 is sent as "7".
            jsonData.put("DoctorID", String.valueOf(doctorId));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonData.toString());

        // process() runs last, once the callback and query data are in place.
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
