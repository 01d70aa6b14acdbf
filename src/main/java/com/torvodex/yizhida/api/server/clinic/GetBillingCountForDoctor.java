/*
 * Requests the server function GetBillingCountForDoctor for a time range given as beginDate and
 * endDate. Both are formatted into a JSON query holding BeginDate and EndDate, set as the
 * request's query data, and process() is then called. The callback is registered before anything
 * else.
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

public class GetBillingCountForDoctor extends ClinicRequest{
    private static final String FUNCTION_NAME = "GetBillingCountForDoctor";

    public GetBillingCountForDoctor(Context context) {
        super(context);
    }

    public void getBillingCountForDoctor(Date beginDate, Date endDate, RequestCallBack callBack){
        setRequestCallBack(callBack);
        // This is the same pattern as the other billing-count requests. No check is made that
        // beginDate precedes endDate, so a reversed range reaches the server unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BeginDate", formatter.format(beginDate));
            jsonObject.put("EndDate", formatter.format(endDate));
        } catch (JSONException e) {
            // A failed put only prints its stack trace, and the request is still sent with the
            // keys added so far.
            e.printStackTrace();
        }
        getRequestData().setQueryData( jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
