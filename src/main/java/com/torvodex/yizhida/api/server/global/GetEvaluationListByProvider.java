/*
 * Sends a GetEvaluationListByProvider call: request() registers the callback, sets the query data
 * to the provider ID as plain decimal text and then calls process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetEvaluationListByProvider extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetEvaluationListByProvider";

    public GetEvaluationListByProvider(Context context) {
        super(context);
    }

    public void request(int providerID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // The ID is sent bare, not wrapped in JSON, so provider 15 becomes the string "15".
        getRequestData().setQueryData(String.valueOf(providerID));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
