/*
 * Adds one drug to the pending outbound list by sending its ID and quantity as a JSON query
 * through process(). The callback is set before the query is built.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药品加入待出库 WarehouseDrug
 */
public class SaveDrugInventoryTempOut extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveDrugInventoryTempOut";

    public SaveDrugInventoryTempOut(Context context) {
        super(context);
    }

    public void WarehouseDrug(int DrugID, String Quantity, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject queryObject = new JSONObject();
        try {
            queryObject.put("DrugID", DrugID);
            // Quantity is passed on as the string given, with no numeric check here.
            queryObject.put("Quantity", Quantity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(queryObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
