/*
 * Fetches a chief complaint template from the server function GetChiefComplaintTemplate by sending
 * {"TemplateID":n} as the query data.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetChiefComplaintTemplate extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetChiefComplaintTemplate";

    public GetChiefComplaintTemplate(Context context) {
        super(context);
    }

    /**
     * Registers the callback before building the query, so it is in place when process() is
     * called. templateId is not checked, so 0 or a negative id reaches the server unchanged.
     */
    public void getChiefComplaintTemplate(int templateId, RequestCallBack callBack){
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TemplateID", templateId);
        } catch (JSONException e) {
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
