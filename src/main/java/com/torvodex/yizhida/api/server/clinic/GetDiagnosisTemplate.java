/*
 * Fetches one diagnosis template by id through ClinicRequest, storing the callback and a one-key
 * JSON query before process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDiagnosisTemplate extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDiagnosisTemplate";

    public GetDiagnosisTemplate(Context context) {
        super(context);

    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * templateID goes as a JSON number, so 7 becomes {"TemplateID":7}. If put fails, the exception
     * is printed and the empty object is sent.
     */
    public void getDiagnosisTemplate(int templateID, RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TemplateID", templateID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

}
