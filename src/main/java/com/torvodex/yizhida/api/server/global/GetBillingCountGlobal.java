/*
 * Fetches the billing count: getBillingCount() stores the callback and calls process() without
 * setting any query data.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * 获取订单数
 */
public class GetBillingCountGlobal extends GlobalRequest {
    /**
     * This function name leaves out the Global suffix that the class name has.
     */
    private static final String FUNCTION_NAME = "GetBillingCount";

    public GetBillingCountGlobal(Context mContext) {
        super(mContext);
    }

    public void getBillingCount(RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
