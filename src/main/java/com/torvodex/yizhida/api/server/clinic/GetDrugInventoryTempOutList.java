/*
 * Sends a GetDrugInventoryTempOutList clinic request for one clinic and storehouse. The method
 * stores the callback, sets a JSON query with the clinic ID and the storehouse ID on the request
 * data, and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取临时取药列表
 */

public class GetDrugInventoryTempOutList extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugInventoryTempOutList";

    public GetDrugInventoryTempOutList(Context context) {
        super(context);
    }

    /**
     * 获取临时取药列表
     *
     * @param clinicID        机构ID
     * @param storehouseID    药房ID
     * @param requestCallBack
     */
    public void getList(int clinicID, String storehouseID, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject queryDataObject = new JSONObject();
        try {
            queryDataObject.put("ClinicID", clinicID);
            // The storehouse ID is written under both StorehouseID and StoreID. If it is null,
            // org.json removes both keys and only ClinicID is left.
            queryDataObject.put("StorehouseID", storehouseID);
            queryDataObject.put("StoreID", storehouseID);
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
