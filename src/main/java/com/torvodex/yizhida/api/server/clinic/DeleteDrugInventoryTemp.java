/*
 * Deletes a temporary drug inventory record by sending its ID to the server function
 * DeleteDrugInventoryTemp.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除临时药品库存数据
 */
public class DeleteDrugInventoryTemp extends ClinicRequest {
    private static final String FUNCTION_NAME = "DeleteDrugInventoryTemp";

    public DeleteDrugInventoryTemp(Context context) {
        super(context);
    }

    /**
     * 删除药品
     *
     * @param drugId 药品表ID
     * @param back   回调
     */

    public void delDrug(int drugId, RequestCallBack back) {

        // The callback is set before the query and process() so that it is in place when the
        // request runs.
        setRequestCallBack(back);

        JSONObject object = new JSONObject();
        try {
            object.put("AutoID", drugId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The query data is the ID alone as decimal text, so 15 becomes 15, with no JSON keys.
        getRequestData().setQueryData("" + drugId);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
