/*
 * Fetches the bill of one visit by sending the visit id as JSON query data and calling process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次就诊的账单
 */
public class GetOfficeVisitBilling extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetOfficeVisitBilling";

    public GetOfficeVisitBilling(Context context) {
        super(context);
    }

    public void getOfficeVisitBilling(int visitID, RequestCallBack callBack) {
        // The callback is registered first because process() is always the last step.
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // visitID goes out under VisitID as a JSON number, unchecked.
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
