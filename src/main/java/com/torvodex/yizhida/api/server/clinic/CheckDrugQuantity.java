/*
 * Sends a drug's new and old quantities for one store to the server function CheckDrugQuantity and
 * reports the answer through the given callback.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckDrugQuantity extends ClinicRequest{
    private static final String FUNCTION_NAME = "CheckDrugQuantity";

    public CheckDrugQuantity(Context context) {
        super(context);
    }

    /**
     * storeId fills both StoreID and StorehouseID, and Remark is always the literal "remark"; drug
     * 12 going from 10 to 8 in store "3" sends NewQuantity 8, OldQuantity 10 and "3" under both
     * store keys.
     */
    public void checkDrugQuantity(int drugId, int newQuantity, int oldQuantity, String storeId, RequestCallBack back){
        setRequestCallBack(back);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("NewQuantity",newQuantity);
            jsonObject.put("Remark","remark");
            jsonObject.put("DrugID",drugId);
            jsonObject.put("StoreID",storeId);
            jsonObject.put("StorehouseID",storeId);
            jsonObject.put("OldQuantity",oldQuantity);
        } catch (JSONException e) {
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
