/*
 * Sends a SaveClinicCertification call: request() registers the callback, serializes the whole
 * list of ClinicCertification beans with the shared Gson instance as the query data and calls
 * process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.ClinicCertification;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

public class SaveClinicCertification extends GlobalRequest {
    private final static String FUNCTION_NAME = "SaveClinicCertification";

    public SaveClinicCertification(Context context) {
        super(context);
    }


    public void request(ArrayList<ClinicCertification> queryList, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // The list goes as one JSON array, so an empty list sends [] and all items travel in a
        // single call.
        getRequestData().setQueryData(GsonUtils.getGson().toJson(queryList));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
