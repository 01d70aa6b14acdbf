/*
 * Revokes a charge item set operation on an office visit billing, identified by its operation ID.
 * The ID is sent as plain-text query data under the function name below.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * @title: 撤销收费项目组套
 */
public class RevokeOfficeVisitBillingChargeItemSetOperate extends ClinicRequest {
    private final static String FUNCTION_NAME = "RevokeOfficeVisitBillingChargeItemSetOperate";

    public RevokeOfficeVisitBillingChargeItemSetOperate(Context context) {
        super(context);
    }
    public void request(
            /**
             * 撤销组套的操作ID
             */
            int operateId,
            RequestCallBack callBack){
        setRequestCallBack(callBack);
        // An operation ID of 7 is sent as the text "7", with no JSON wrapper.
        getRequestData().setQueryData(String.valueOf(operateId));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
