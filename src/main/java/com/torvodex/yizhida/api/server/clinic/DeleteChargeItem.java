/*
 * Deletes a charge item by sending its ID to DeleteChargeItem as bare query text, so 42 becomes
 * the string 42, with no JSON wrapping.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class DeleteChargeItem extends ClinicRequest {
    private static final String FUNCTION_NAME = "DeleteChargeItem";

    public DeleteChargeItem(Context context) {
        super(context);
    }

    public void deleteChargeItem(int chargeItemId, RequestCallBack back) {

        setRequestCallBack(back);
        getRequestData().setQueryData(String.valueOf(chargeItemId));

        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
