/*
 * Sends a GetFeeTemplateReferenceList call with no parameters, registering the callback and then
 * calling process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetFeeTemplateReferenceList extends GlobalRequest {

    private final static String FUNCTION_NAME = "GetFeeTemplateReferenceList";

    public GetFeeTemplateReferenceList(Context context) {
        super(context);
    }

    public void getFeeTemplateReferenceList(RequestCallBack callBack) {
        // No query data is set here, unlike LogoutEmployee, which sets an empty string, so the
        // request data keeps whatever it already holds.
        setRequestCallBack(callBack);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
