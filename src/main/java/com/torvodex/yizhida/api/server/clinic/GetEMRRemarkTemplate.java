/*
 * Fetches one EMR remark template by id. getEMRRemarkTemplate sets the callback, sends the id
 * under TemplateID as JSON query data, then calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetEMRRemarkTemplate extends ClinicRequest {

    private final static String FUNCTION_NAME="GetEMRRemarkTemplate";

    public GetEMRRemarkTemplate(Context context) {
        super(context);
    }

    public void getEMRRemarkTemplate(int templateID,RequestCallBack requestCallBack){
        setRequestCallBack(requestCallBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent as a JSON number. If this put threw, the printed trace would be the
            // only sign, and an empty object {} would be sent.
            jsonObject.put("TemplateID", templateID);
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
