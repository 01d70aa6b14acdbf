/*
 * Builds a paged drug-list query filtered by check status as a JSON string, stores it as the
 * request's query data, and then calls the inherited process(). The short overload supplies fixed
 * defaults for every filter except the status.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按盘点状态分页获取药品列表
 */
public class GetDrugInfoListByCheck extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugInfoListByCheck";

    public GetDrugInfoListByCheck(Context context) {
        super(context);
    }

    public void getDrugInfoListByCheck(int drugType, int drugTypeSmall, CheckStatusEnum checkStatus, int pageIndex, String keyword, String storehouseID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DrugType", drugType);
            jsonObject.put("DrugTypeSmall", drugTypeSmall);
            // checkStatus must not be null: getValue() would throw NullPointerException, which the
            // JSONException catch does not handle, so process() would never run.
            jsonObject.put("CheckStatus", checkStatus.getValue());
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("Keyword", keyword);
            // One storehouse id is sent under both StoreID and StorehouseID.
            jsonObject.put("StoreID", storehouseID);
            jsonObject.put("StorehouseID", storehouseID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    public void getDrugInfoListByCheck(CheckStatusEnum checkStatus, RequestCallBack callBack) {
        // Sends 0 for type, subtype and page index, "" as the keyword, and "-1" under both store
        // keys.
        getDrugInfoListByCheck(0, 0, checkStatus, 0, "", "-1", callBack);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
