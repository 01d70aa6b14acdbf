/*
 * Sends an ID as plain decimal text to the server function DeleteDrugInventoryTempOut, using the
 * same query shape as DeleteDrugInventoryTemp.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class DeleteDrugInventoryTempOut extends ClinicRequest {
    private static final String FUNCTION_NAME = "DeleteDrugInventoryTempOut";

    public DeleteDrugInventoryTempOut(Context context) {
        super(context);
    }

    /**
     * @param drugId 药品表ID
     * @param back   回调
     */

    public void delDrug(int drugId, RequestCallBack back) {

        setRequestCallBack(back);
        // Concatenating with the empty string turns 7 into the text 7, with no JSON wrapping.
        getRequestData().setQueryData("" + drugId);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
