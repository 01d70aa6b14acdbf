/*
 * Sends a GetDrugInventoryInfoList clinic request for a paged drug inventory list. One overload
 * filters by drug type, sub-type, date range and a search text, and the other overload filters
 * only by keyword. Both overloads store the callback, build a JSON query, set it on the request
 * data and call process(). Both also send the storehouse ID under two keys and force GreaterZero
 * to true.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：获取药品库存列表
 */

public class GetDrugInventoryInfoList extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugInventoryInfoList";

    public GetDrugInventoryInfoList(Context context) {
        super(context);
    }

    /**
     * 获取药品库存列表
     *
     * @param drugType        药品类型  0-不选择类型
     * @param drugTypeSmall   药品分布类型  0-不选择类型
     * @param startDate       开始时间
     * @param endDate         结束时间
     * @param searchText      查询关键字
     * @param pageIndex       分页索引
     * @param storehouseID
     * @param requestCallBack
     */
    public void getDrugTypeList(int drugType, int drugTypeSmall, String startDate, String endDate, String searchText, int pageIndex, String storehouseID, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject queryDataObject = new JSONObject();
        try {
            // DrugType, DrugTypeSmall and PageIndex go out as JSON numbers, not as strings.
            queryDataObject.put("DrugType", drugType);
            queryDataObject.put("DrugTypeSmall", drugTypeSmall);
            queryDataObject.put("StartDate", startDate);
            queryDataObject.put("EndDate", endDate);
            // The search text is sent under the Provider key here, while the shorter overload
            // sends its text under Keyword. A null searchText drops the key.
            queryDataObject.put("Provider", searchText);
            queryDataObject.put("PageIndex", pageIndex);
            // One storehouseID value is written under both StoreID and StorehouseID. A null value
            // removes both keys.
            queryDataObject.put("StoreID", storehouseID);
            queryDataObject.put("StorehouseID", storehouseID);
            // GreaterZero is fixed at true, and no caller of either overload can change it.
            queryDataObject.put("GreaterZero", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = queryDataObject.toString();
        getRequestData().setQueryData(data);
        process();
    }

    /**
     * 获取药品库存列表
     *
     * @param searchTxt       关键字
     * @param pageIndex       分页索引
     * @param storehouseID    药房ID
     * @param requestCallBack
     */
    public void getDrugTypeList(String searchTxt, int pageIndex, String storehouseID, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject queryDataObject = new JSONObject();
        try {
            // This overload sends no type or date fields at all, only Keyword, PageIndex, the two
            // store keys and GreaterZero.
            queryDataObject.put("Keyword", searchTxt);
            queryDataObject.put("PageIndex", pageIndex);
            queryDataObject.put("StorehouseID", storehouseID);
            queryDataObject.put("StoreID", storehouseID);
            queryDataObject.put("GreaterZero", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = queryDataObject.toString();
        getRequestData().setQueryData(data);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
