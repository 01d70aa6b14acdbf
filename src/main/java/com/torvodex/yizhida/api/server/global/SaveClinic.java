/*
 * Saves clinic settings by sending the whole Clinic object, serialized by Gson, as the query data
 * through the global request base.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.util.GsonUtils;

/**
 * 保存诊所设置
 */
public class SaveClinic extends GlobalRequest {
    private static final String FUNCTION_NAME = "SaveClinic";

    public SaveClinic(Context context) {
        super(context);
    }

    public void saveClinic(Clinic clinic, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // The clinic's own fields form the top level of the JSON.
        getRequestData().setQueryData(GsonUtils.getGson().toJson(clinic));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
