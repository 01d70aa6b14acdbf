/*
 * Sends a SaveEvaluation call: after registering the callback, request() serializes the
 * BillingDrugEvaluation bean with the shared Gson instance as the query data and then calls
 * process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.BillingDrugEvaluation;
import com.torvodex.yizhida.util.GsonUtils;

public class SaveEvaluation extends GlobalRequest {
    private static final String FUNCTION_NAME = "SaveEvaluation";

    public SaveEvaluation(Context context) {
        super(context);
    }

    public void request(BillingDrugEvaluation queryData, RequestCallBack callBack) {
        // A null evaluation returns before the callback is registered, so no request is made and
        // the callback never fires.
        if (queryData == null) {
            return;
        }
        setRequestCallBack(callBack);
        getRequestData().setQueryData(GsonUtils.getGson().toJson(queryData));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
