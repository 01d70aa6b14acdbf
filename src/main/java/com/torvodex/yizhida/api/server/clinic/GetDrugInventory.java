/*
 * Asks the clinic service for one inventory batch of a drug: the callback is registered, the drug
 * and inventory ids go into a JSON query string, and process() is called last.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取药品的一个库存批次
 */
public class GetDrugInventory extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugInventory";

    public GetDrugInventory(Context context) {
        super(context);
    }

    public void getDrugInventory(int drugID, int inventoryID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DrugID", drugID);
            jsonObject.put("InventoryID", inventoryID);
        } catch (JSONException e) {
            // On a JSONException the trace is only printed, and the query is still sent with
            // whatever keys were added before the failure.
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
