/*
 * Fetches a vital sign template by its ID. The callback is set first, a one-field JSON query with
 * TemplateID is stored as the query data, and process sends it under the GetVitalSignTemplate
 * function name.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title: 体征模板
 */
public class GetVitalSignTemplate extends ClinicRequest {
    private final static String FUNCTION_NAME = "GetVitalSignTemplate";

    public GetVitalSignTemplate(Context context) {
        super(context);
    }

    public void getVitalSignTemplate(
            /** 根据分组获得模板 */
            int templateId,
            RequestCallBack callBack){
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // With an ID of 12, the query data becomes {"TemplateID":12}.
            jsonObject.put("TemplateID", templateId);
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
