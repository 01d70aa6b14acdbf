/*
 * Requests the server function GetBillingCountForCashier for the range between beginDate and
 * endDate. The callback is registered, and both dates are formatted into the BeginDate and EndDate
 * keys of a JSON query. That query is set as the request's query data, and process() is called
 * last.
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

public class GetBillingCountForCashier extends ClinicRequest{
    private static final String FUNCTION_NAME = "GetBillingCountForCashier";

    public GetBillingCountForCashier(Context context) {
        super(context);
    }

    public void getBillingCountForCashier(Date beginDate, Date endDate, RequestCallBack callBack){
        setRequestCallBack(callBack);
        // A fresh formatter on each call uses the device's default time zone and 24-hour HH, so an
        // end time of 6:30:00 in the evening is written as 18:30:00.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BeginDate", formatter.format(beginDate));
            jsonObject.put("EndDate", formatter.format(endDate));
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the partial query is still sent.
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
