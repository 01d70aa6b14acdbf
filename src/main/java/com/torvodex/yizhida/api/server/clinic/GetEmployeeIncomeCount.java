/*
 * Requests employee income totals for one business type over a date range. getEmployeeIncomeCount
 * formats both dates as text, adds the enum's value, stores the JSON text as query data and calls
 * process() once the callback is set.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.BusinessTypeEnum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetEmployeeIncomeCount extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetEmployeeIncomeCount";

    public GetEmployeeIncomeCount(Context context) {
        super(context);
    }


    public void getEmployeeIncomeCount(BusinessTypeEnum businessType,Date beginDate, Date endDate,
                                       RequestCallBack requestCallBack) {

        setRequestCallBack(requestCallBack);

        // A new formatter is created on each call. It produces zero-padded 24-hour date-time text
        // in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BeginDate", format.format(beginDate));
            jsonObject.put("EndDate", format.format(endDate));
            // A null businessType throws NullPointerException here. The JSONException catch does
            // not stop it, so process() is not reached.
            jsonObject.put("BusinessType",businessType.getValue());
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
