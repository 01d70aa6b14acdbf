/*
 * Fetches drug category lists through ClinicRequest. getDrugCategoryList sends an empty query
 * string, while the two getDrugSmallCategoryList overloads send a DrugType and DisplayedType pair
 * as JSON. Each method sets the callback and the query data before it calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugCategoryList extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugCategoryList";

    public GetDrugCategoryList(Context context) {
        super(context);

    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getDrugCategoryList(RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);

        // Query data is explicitly set to an empty string, with no JSON object.
        getRequestData().setQueryData("");

        process();
    }

    /*******
     * 获取药品ABC类列表
     * @param drugSamllType	英文开的单子传1，中文开的单子传2
     * @param isChineseOnly	只取中药为true
     * @param requestCall
     */
    public void getDrugSmallCategoryList(int drugSamllType, boolean isChineseOnly, RequestCallBack requestCall) {
        setRequestCallBack(requestCall);

        JSONObject jsonObject = new JSONObject();

        try {
            // isChineseOnly maps true to 1 and false to 2, so this overload can never send
            // DisplayedType 0. Call the int overload for that.
            jsonObject.put("DrugType", drugSamllType);
            jsonObject.put("DisplayedType", isChineseOnly ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());

        process();
    }

    /*******
     * 获取药品ABC类列表
     *
     * @param drugSamllType   英文开的单子传1，中文开的单子传2
     * @param drugDisplayType 显示类型 1 中药  2 英文   0 全部
     * @param requestCall
     */
    public void getDrugSmallCategoryList(int drugSamllType, int drugDisplayType, RequestCallBack requestCall) {
        setRequestCallBack(requestCall);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("DrugType", drugSamllType);
            // drugDisplayType is passed through unchecked, so values outside the documented ones
            // reach the query as given.
            jsonObject.put("DisplayedType", drugDisplayType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());

        process();
    }

}
