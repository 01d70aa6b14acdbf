/*
 * Requests the server function GetBillingCountCharge for one operation date. The date is formatted
 * into a JSON query, the callback is registered, and process() from ClinicRequest is called last,
 * once the query data has been set.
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

public class GetBillingCountCharge extends ClinicRequest{
    private static final String FUNCTION_NAME = "GetBillingCountCharge";

    public GetBillingCountCharge(Context context) {
        super(context);
    }

    public void request(Date opDate, RequestCallBack callBack){
        setRequestCallBack(callBack);
        // The pattern gives zero-padded 24-hour times, so 2:07:09 in the afternoon is written as
        // 14:07:09 after the date part. A new formatter is made on each call, so calls never share
        // one.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("OpDate", formatter.format(opDate));
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the query still goes out without
            // OpDate.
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
