/*
 * Fetches the shopping cart's drug list: request() stores the callback and calls process() without
 * setting any query data.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugListByShopCart extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetDrugListByShopCart";

    public GetDrugListByShopCart(Context mContext) {
        super(mContext);
    }

    /**
     * Takes no clinic or cart ID, unlike the create and delete cart requests, which carry a
     * ClinicID on each item.
     */
    public void request(RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
