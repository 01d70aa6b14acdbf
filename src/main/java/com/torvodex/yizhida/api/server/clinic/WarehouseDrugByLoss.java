/*
 * Sends inventory IDs under WarehouseExDrugByLoss, which is the name getFunctionName reports and
 * is not the class name. warehouseDrugByLoss checks for null, registers the callback, stores the
 * ID array as JSON and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarehouseDrugByLoss extends ClinicRequest {

    /**
     * 报损出库
     */

    private static final String FUNCTION_NAME = "WarehouseExDrugByLoss";


    public WarehouseDrugByLoss(Context context) {
        super(context);
    }

    public void warehouseDrugByLoss(int[] inventoryIdList, RequestCallBack requestCallBack) {
        // A null array returns before the callback is registered, so no callback fires.
        if (inventoryIdList == null) return;

        setRequestCallBack(requestCallBack);

        JSONObject parentJsonObject = new JSONObject();
        try {
            // An int array such as {2, 5} becomes [2,5] under InventoryList, the same key that
            // WarehouseDrug uses for full beans.
            parentJsonObject.put("InventoryList", new JSONArray(GsonUtils.getGson().toJson(inventoryIdList)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(parentJsonObject.toString());

        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

}
