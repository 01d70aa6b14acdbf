/*
 * Sends GetBillingCountOV with a formatted date range and a doctor ID in a JSON query. The
 * callback is registered before process sends the request.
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
 * 时间段内的门诊统计, doctorID 为 0 时统计全部医生
 */
public class GetBillingCountOV extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetBillingCountOV";

    public GetBillingCountOV(Context context) {
        super(context);
    }

    public void getBillingCountOV(Date beginDate, Date endDate, int doctorID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // Dates are formatted in the device's default time zone, so the same Date can produce
        // different text on devices set to different zones.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BeginDate", formatter.format(beginDate));
            jsonObject.put("EndDate", formatter.format(endDate));
            // The ID is put as an int, so it reaches the server as a JSON number, not a string.
            jsonObject.put("DoctorID", doctorID);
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
