/*
 * Cancels a registration by sending OPID and VisitID as a JSON query body to the server function
 * CancelRegistration, with the reply going to the given callback.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消挂号
 */

public class CancelRegistration extends ClinicRequest {
    private static final String FUNCTION_NAME = "CancelRegistration";

    public CancelRegistration(Context context) {
        super(context);
    }

    /**
     * Both IDs are sent as the strings given; a null value makes JSONObject.put drop that key
     * instead of failing.
     */
    public void cancel(String opid, String visitID, RequestCallBack back) {
        setRequestCallBack(back);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("OPID", opid);
            jsonObject.put("VisitID", visitID);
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
