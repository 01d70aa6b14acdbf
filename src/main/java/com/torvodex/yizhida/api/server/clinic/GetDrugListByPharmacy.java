/*
 * Sends a GetDrugListByPharmacy clinic request that searches drugs by keyword, one page at a time.
 * The method stores the callback, builds a JSON query with the keyword and paging values, sets it
 * on the request data and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugListByPharmacy extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugListByPharmacy";

    public GetDrugListByPharmacy(Context context) {
        super(context);
    }

    /**
     * 根据关键字获得药品列表
     * @param keywords 搜索关键字
     * @param pageIndex 分页顺序
     * @param requestCallBack 回调
     */
    public void getDrugListBySearch(String keywords, int pageIndex, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject queryDataObject = new JSONObject();
        try {
            // A null keyword removes the Keyword key, since org.json's put drops a key whose value
            // is null.
            queryDataObject.put("Keyword", keywords);
            // PageIndex and PageSize are both sent as strings, so page 2 yields "PageIndex":"2"
            // with the fixed "PageSize":"10".
            queryDataObject.put("PageIndex", String.valueOf(pageIndex));
            queryDataObject.put("PageSize", "10");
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
