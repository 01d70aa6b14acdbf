/*
 * Builds the JSON query for CompleteDrugCheckingList, stores it as the QueryData of the request's
 * RequestData, and sends it through ClinicRequest's process with the given callback.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成盘点: 结束药房的盘点单
 */
public class CompleteDrugCheckingList extends ClinicRequest {
    private static final String FUNCTION_NAME = "CompleteDrugCheckingList";

    public CompleteDrugCheckingList(Context context) {
        super(context);
    }

    public void completeDrugCheckingList(String storehouseID, RequestCallBack callBack) {
        // The callback is registered before process so that the reply has a receiver.
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreID", storehouseID);
            // The same ID goes under both StoreID and StorehouseID. A null ID removes both keys,
            // because JSONObject.put drops a key whose value is null.
            jsonObject.put("StorehouseID", storehouseID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    /**
     * 不指定药房时为 "-1" (全部药房)
     */
    public void completeDrugCheckingList(RequestCallBack callBack) {
        completeDrugCheckingList("-1", callBack);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
