/*
 * Saves a chief-complaint template by sending the whole ChiefComplaint, serialized by Gson, as the
 * query data.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.ChiefComplaint;
import com.torvodex.yizhida.util.GsonUtils;

/**
 * 保存主诉模板
 */
public class SaveChiefComplaint extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveChiefComplaint";

    public SaveChiefComplaint(Context context) {
        super(context);
    }

    public void saveChiefComplaint(ChiefComplaint chiefComplaint, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // The object itself is the payload, with no wrapper keys around it, and it is set before
        // process() so the request carries it.
        getRequestData().setQueryData(GsonUtils.getGson().toJson(chiefComplaint));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
