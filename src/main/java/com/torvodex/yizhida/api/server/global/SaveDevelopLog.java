/*
 * Sends a SaveDevelopLog call: saveLog() registers the callback, puts the remark and content
 * strings into a JSON object under Remark and Content, stores its text as the query data and calls
 * process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveDevelopLog extends GlobalRequest {
    private static final String FUNCTION_NAME = "SaveDevelopLog";

    public SaveDevelopLog(Context context) {
        super(context);
    }

    public void saveLog(String remark, String content, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null remark or content is
            // simply absent from the payload.
            jsonObject.put("Remark", remark);
            jsonObject.put("Content", content);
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
