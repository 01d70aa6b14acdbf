/*
 * Asks for the pending-audit counts without parameters. It sets the callback and calls process
 * without setting QueryData, so the request carries whatever QueryData its RequestData already
 * holds.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * 各类药品操作的待审核数量
 */
public class GetDrugAuditCount extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugAuditCount";

    public GetDrugAuditCount(Context context) {
        super(context);
    }

    public void getDrugAuditCount(RequestCallBack callBack) {
        setRequestCallBack(callBack);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
