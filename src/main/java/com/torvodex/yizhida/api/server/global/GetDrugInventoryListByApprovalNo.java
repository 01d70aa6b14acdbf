/*
 * Requests a drug inventory list by approval number, passing a query string built by the caller
 * through unchanged.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * Extends ClinicRequest, while the other requests in this package extend GlobalRequest.
 */
public class GetDrugInventoryListByApprovalNo extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugInventoryListByApprovalNo";

    public GetDrugInventoryListByApprovalNo(Context mContext) {
        super(mContext);
    }

    public void request(String queryData, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        // No JSON is built here, so the caller must format queryData.
        getRequestData().setQueryData(queryData);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
