package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugListBySearch extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugListBySearch";

    public GetDrugListBySearch(Context context) {
        super(context);
    }

    /**
     * 医生搜索关键字获得药物列表
     *
     * @param keywords
     * @param pageIndex
     * @param requestCallBack
     */
    public void getDrugListBySearch(String keywords, int pageIndex, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject queryDataObject = new JSONObject();
        try {
            // Keywords and pageIndex come from the caller; DrugType and DrugTypeSmall are fixed at 0
            // and PageSize at 1. A null keywords drops the Keyword key.
            queryDataObject.put("Keyword", keywords);
            int drugType = 0;
            queryDataObject.put("DrugType", drugType);
            int drugTypeSmall = 0;
            queryDataObject.put("DrugTypeSmall", drugTypeSmall);
            queryDataObject.put("PageIndex", pageIndex);
            queryDataObject.put("PageSize", 1);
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
