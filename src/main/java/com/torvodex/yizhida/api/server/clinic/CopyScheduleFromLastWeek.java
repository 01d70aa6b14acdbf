/*
 * Sends the server function CopyEmployeeScheduleByRange a begin and end date, both cut to
 * midnight, after checking that the application is an MdgAppliction with a logged-in employee. The
 * callback is stored first and process() runs last, after the JSON query is set.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CopyScheduleFromLastWeek extends ClinicRequest {
    private static final String FUNCTION_NAME = "CopyEmployeeScheduleByRange";

    public CopyScheduleFromLastWeek(Context context) {
        super(context);
    }

    public void copyScheduleFromLastWeek(Date beginDate, Date endDate, RequestCallBack back) {
        // A missing date ends the call silently: no request is sent and the callback is never
        // invoked.
        if (beginDate == null || endDate == null) {
            return;
        }
        setRequestCallBack(back);

        Context context = mContext;
        // These checks throw instead of returning, so a wrong application class or a missing login
        // surfaces as a RuntimeException at the call site, after the callback has already been
        // stored.
        if (context == null || !(context.getApplicationContext() instanceof MdgAppliction)) {
            throw new RuntimeException("please create MdgAppliction !!!");
        }

        MdgAppliction mdgAppliction = (MdgAppliction) context.getApplicationContext();
        if (mdgAppliction == null) {
            return;
        }
        if (mdgAppliction.getLoginEmployee() == null) {
            throw new RuntimeException("please login ");
        }
        JSONObject object = new JSONObject();
        try {
            // The pattern ends in a space so that appending 00:00:00 gives text in the form
            // yyyy-MM-dd 00:00:00, dropping the time of day from both dates.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
            object.put("BeginDate", DateUtils.getDateStringBySpecificFormat(beginDate, sdf) + "00:00:00");
            object.put("EndDate", DateUtils.getDateStringBySpecificFormat(endDate, sdf) + "00:00:00");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(object.toString());

        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
