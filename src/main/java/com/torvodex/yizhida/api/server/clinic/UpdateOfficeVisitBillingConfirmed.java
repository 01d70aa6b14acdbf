/*
 * Confirms a doctor's office-visit billings over a time range: the two dates are formatted as
 * text, put with the doctor ID into an org.json object and sent.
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
 * 确认医生在时间段内的门诊账单
 */
public class UpdateOfficeVisitBillingConfirmed extends ClinicRequest {
    private static final String FUNCTION_NAME = "UpdateOfficeVisitBillingConfirmed";

    public UpdateOfficeVisitBillingConfirmed(Context context) {
        super(context);
    }

    public void updateOfficeVisitBillingConfirmed(Date beginDate, Date endDate, int doctorID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared; it uses
        // the 24-hour clock and the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            // beginDate and endDate must not be null; format throws a NullPointerException, which
            // the JSONException catch does not handle.
            jsonObject.put("BeginDate", formatter.format(beginDate));
            jsonObject.put("EndDate", formatter.format(endDate));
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
