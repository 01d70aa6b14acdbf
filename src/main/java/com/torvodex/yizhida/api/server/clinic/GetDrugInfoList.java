/*
 * Sends GetDrugInfoList with a paged query: type filters, display flag, keyword, page position and
 * size, and the storehouse, all in one JSON object. process then sends it with the callback
 * registered first.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按类型, 启用状态, 关键字和药房分页获取药品列表
 */
public class GetDrugInfoList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugInfoList";

    public GetDrugInfoList(Context context) {
        super(context);
    }

    /**
     * @param storehouseID 药房ID, "-1" 为全部药房
     */
    public void getDrugInfoList(int drugType, int drugTypeSmall, boolean displayed, String keyword, int pageIndex, int pageSize, String storehouseID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DrugType", drugType);
            jsonObject.put("DrugTypeSmall", drugTypeSmall);
            jsonObject.put("Displayed", displayed);
            // A null keyword removes the Keyword key instead of sending null, because
            // JSONObject.put drops a key whose value is null.
            jsonObject.put("Keyword", keyword);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("StoreID", storehouseID);
            // The storehouse ID is sent under two keys, StoreID and StorehouseID, with the same
            // value in both.
            jsonObject.put("StorehouseID", storehouseID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    public void getDrugInfoList(int drugType, int drugTypeSmall, boolean displayed, String keyword, int pageIndex, int pageSize, RequestCallBack callBack) {
        // Delegates with "-1", so leaving out the storehouse produces the all-storehouse query.
        getDrugInfoList(drugType, drugTypeSmall, displayed, keyword, pageIndex, pageSize, "-1", callBack);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
