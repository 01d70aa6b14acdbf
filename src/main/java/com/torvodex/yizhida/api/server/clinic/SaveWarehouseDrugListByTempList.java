/*
 * Builds the SaveWarehouseDrugListByTempList request from a list of DrugInventory rows plus
 * warehousing details. saveWarehouseDrugList stores the callback and puts the rows as an
 * InventoryTempList array next to the provider, warehouse number, date and store keys. It sets
 * that JSON as the query data and only then calls process.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.activity.warehousing.viewmodel.DrugInventory;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveWarehouseDrugListByTempList extends ClinicRequest {

    private static final String FUNCTION_NAME = "SaveWarehouseDrugListByTempList";

    public SaveWarehouseDrugListByTempList(Context context) {
        super(context);
    }

    public void saveWarehouseDrugList(List<DrugInventory> warehouseDrugList, String wardId, String wareNo, String provider,
                                      String storehouseId, RequestCallBack requestCallBack) {
        // A null list returns at once, before the callback is stored or any request is built.
        if (warehouseDrugList == null) {
            return;
        }
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {
            // The rows are serialized with Gson before any key is put. If the JSONArray parse
            // fails, the trace is only printed and an empty object {} is sent.
            String drugListString = GsonUtils.getGson().toJson(warehouseDrugList);
            // WarehouseDate is the date chosen by the caller (its first parameter).
            String date = wardId;
            queryDataObject.put("InventoryTempList", new JSONArray(drugListString));
            queryDataObject.put("Provider", provider);
            queryDataObject.put("WarehouseNo", wareNo);
            queryDataObject.put("WarehouseDate", date);
            queryDataObject.put("OperateType", "1");
            // The same storehouseId fills both StorehouseID and StoreID, and OperateType is always
            // the fixed string "1".
            queryDataObject.put("StorehouseID", storehouseId);
            queryDataObject.put("StoreID", storehouseId);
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
