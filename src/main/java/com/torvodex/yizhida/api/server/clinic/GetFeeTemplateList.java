/*
 * Requests the clinic's fee template list with no parameters: it only registers the callback and
 * calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * 诊所的收费模板列表
 */
public class GetFeeTemplateList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetFeeTemplateList";

    public GetFeeTemplateList(Context context) {
        super(context);
    }

    public void getFeeTemplateList(RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // No query data is set here, so the request carries whatever query data the request object
        // already holds.
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
