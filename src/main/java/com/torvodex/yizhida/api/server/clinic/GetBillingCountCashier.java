/*
 * Sends GetBillingCountCashier: the range as formatted dates, plus a doctor ID and an all-doctors
 * flag, in one JSON query. It then calls process with the callback registered first.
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
 * 时间段内的收银统计, 可按医生筛选
 */
public class GetBillingCountCashier extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetBillingCountCashier";

    public GetBillingCountCashier(Context context) {
        super(context);
    }

    public void getBillingCountCashier(Date beginDate, Date endDate, int doctorID, boolean isAllDoctors, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // Uses a pattern with seconds and a 24-hour clock, applied in the device's default time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BeginDate", formatter.format(beginDate));
            jsonObject.put("EndDate", formatter.format(endDate));
            // DoctorID and IsAllDoctors are both sent on every call; this method does not change
            // either one based on the other.
            jsonObject.put("DoctorID", doctorID);
            jsonObject.put("IsAllDoctors", isAllDoctors);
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
