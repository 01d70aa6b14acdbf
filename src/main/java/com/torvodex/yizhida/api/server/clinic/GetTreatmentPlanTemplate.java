/*
 * Fetches one treatment plan template by its ID. The callback is registered first. A JSON object
 * with a single TemplateID field then becomes the query data, and process sends it under the
 * GetTreatmentPlanTemplate function name.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title: 治疗计划模板
 */
public class GetTreatmentPlanTemplate extends ClinicRequest {

    private final static String FUNCTION_NAME = "GetTreatmentPlanTemplate";
    public GetTreatmentPlanTemplate(Context context) {
        super(context);
    }

    public void getTreatmentPlanTemplate(
            /** 模板分组 */
            int templateId,
            RequestCallBack callBack){
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TemplateID", templateId);
        } catch (JSONException e) {
            // A JSON error is only printed, and the request still goes out with whatever the
            // object holds at that point.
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
