/*
 * Requests the document template groups for one clinic and template type. The method registers the
 * callback, builds a JSON query holding the clinic ID and the enum's numeric value, stores it as
 * the request's query data and then calls process. Process sends the request under the function
 * name that getFunctionName returns.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.TemplateTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title: 文档模板分组列表
 */
public class GetTemplateGroupList extends ClinicRequest {

    private final static String FUNCTION_NAME = "GetTemplateGroupList";

    public GetTemplateGroupList(Context context) {
        super(context);
    }

    public void getTemplateGroupList(
            int clinicId,
            /** 文档模板类型 */
            TemplateTypeEnum templateType,

            RequestCallBack callBack){
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClinicID", clinicId);
            // templateType must not be null, because getValue is called on it directly.
            jsonObject.put("TemplateTypeID", templateType.getValue());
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
