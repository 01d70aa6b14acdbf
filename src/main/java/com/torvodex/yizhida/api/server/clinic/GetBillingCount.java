/*
 * Sends GetBillingCount for a date range. Both ends are formatted with the same pattern as the
 * other billing requests and put under BeginDate and EndDate before process runs.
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
 * 诊所在时间段内的收入与就诊人数 (OVFee, TotalFee, DrugFee, Count)
 */
public class GetBillingCount extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetBillingCount";

    public GetBillingCount(Context context) {
        super(context);
    }

    public void getBillingCount(Date beginDate, Date endDate, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // The formatter is local, so concurrent calls never share SimpleDateFormat's mutable
        // state.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            // format throws a NullPointerException for a null date, so both dates are required and
            // nothing is sent without them.
            jsonObject.put("BeginDate", formatter.format(beginDate));
            jsonObject.put("EndDate", formatter.format(endDate));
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
