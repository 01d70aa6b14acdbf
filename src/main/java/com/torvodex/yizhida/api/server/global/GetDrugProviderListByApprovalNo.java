/*
 * Requests the providers for a drug by approval number, passing a query string formatted by the
 * caller through unchanged.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugProviderListByApprovalNo extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetDrugProviderListByApprovalNo";

    public GetDrugProviderListByApprovalNo(Context mContext) {
        super(mContext);
    }

    public void request(String queryData, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        // The string is stored as-is, with no JSON building or checks, so the caller owns its
        // format.
        getRequestData().setQueryData(queryData);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
