/*
 * Deletes a fee template by sending its ID to the server function DeleteFeeTemplate as plain
 * decimal text, so 3 becomes the query 3. process() is called only after the callback is set.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class DeleteFeeTemplate extends ClinicRequest {
    private static final String FUNCTION_NAME = "DeleteFeeTemplate";

    public DeleteFeeTemplate(Context context) {
        super(context);
    }

    public void deleteFeeTemplate(int feeTemplateId, RequestCallBack back) {
        setRequestCallBack(back);
        getRequestData().setQueryData(String.valueOf(feeTemplateId));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
