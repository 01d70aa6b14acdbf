/*
 * Sends a batch of Inventory beans to the WarehouseDrug server function. The method of the same
 * name checks for null and registers the callback. It then wraps the Gson-serialised list under
 * InventoryList, stores it and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarehouseDrug extends ClinicRequest {

    /**
     * 入库
     */

    private static final String FUNCTION_NAME = "WarehouseDrug";


    public WarehouseDrug(Context context) {
        super(context);

    }

    /**
     * This is an ordinary method and not a constructor, even though it shares the class name.
     */
    public void WarehouseDrug(List<Inventory> WarehouseDrugList, RequestCallBack requestCallBack) {
        // A null list returns before the callback is registered or anything is sent, so no
        // callback fires. An empty list still goes out as [].
        if (WarehouseDrugList == null) return;

        setRequestCallBack(requestCallBack);

        JSONObject parentJsonObject = new JSONObject();
        try {
            // Each Inventory bean becomes one JSON object in the array, in list order.
            parentJsonObject.put("InventoryList", new JSONArray(GsonUtils.getGson().toJson(WarehouseDrugList)));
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
