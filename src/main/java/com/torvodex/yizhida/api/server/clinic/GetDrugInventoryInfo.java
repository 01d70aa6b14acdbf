/*
 * Sends a GetDrugInventoryInfo clinic request for one inventory entry of a drug, keyed by drug ID
 * and inventory ID. The method stores the callback, builds the JSON query, sets it on the request
 * data and then calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取具体的药品信息
 */

public class GetDrugInventoryInfo extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugInventoryInfo";

    public GetDrugInventoryInfo(Context context) {
        super(context);
    }

    /**
     * 获取具体的药品信息
     *
     * @param drugID      药品ID
     * @param inventoryID 药品库存ID
     * @param requestCallBack
     */
    public void getDrugTypeList(int drugID, int inventoryID, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject queryDataObject = new JSONObject();
        try {
            // Both IDs are turned into text by concatenation, so drugID 5 and inventoryID 31 go
            // out as "5" and "31", not as JSON numbers.
            queryDataObject.put("DrugID", drugID + "");
            queryDataObject.put("InventoryID", inventoryID + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(queryDataObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
