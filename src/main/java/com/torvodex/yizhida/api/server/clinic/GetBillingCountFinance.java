/*
 * Requests the server function GetBillingCountFinance for a time range. Both bounds are formatted
 * with one pattern into a JSON query, which is set as the request's query data before process() is
 * called. The callback is registered first, so it is in place before the request starts.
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

public class GetBillingCountFinance extends ClinicRequest{
    private static final String FUNCTION_NAME = "GetBillingCountFinance";

    public GetBillingCountFinance(Context context) {
        super(context);
    }

    public void getBillingCountFinance(Date beginDate, Date endDate, RequestCallBack callBack){
        setRequestCallBack(callBack);
        // BeginDate and EndDate share this zero-padded 24-hour pattern in the device's default
        // time zone. Nothing checks that beginDate comes before endDate.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BeginDate", formatter.format(beginDate));
            jsonObject.put("EndDate", formatter.format(endDate));
        } catch (JSONException e) {
            // On a JSON error the stack trace is printed, and whatever keys were already added are
            // still sent.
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
