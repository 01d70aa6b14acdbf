/*
 * Requests the inventory batches for a set of inventory ids, passed as one string, by packing that
 * string into a JSON query and calling process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按库存ID获取库存批次
 */
public class GetDrugInventoryListByID extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugInventoryListByID";

    public GetDrugInventoryListByID(Context context) {
        super(context);
    }

    /**
     * @param inventoryIDList 逗号分隔的库存ID
     */
    public void getDrugInventoryListByID(String inventoryIDList, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // The string is sent as-is, with no splitting or checking. A null value makes put drop
            // the key, which leaves an empty JSON object.
            jsonObject.put("InventoryIDList", inventoryIDList);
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
