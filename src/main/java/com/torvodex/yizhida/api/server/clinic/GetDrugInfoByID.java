/*
 * Fetches one drug by its ID. Unlike the other requests, the query is not JSON but the ID as
 * decimal text, which process sends once the callback has been set.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * 获取药品详情 (含库存)
 */
public class GetDrugInfoByID extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugInfoByID";

    public GetDrugInfoByID(Context context) {
        super(context);
    }

    /**
     * 查询数据为药品ID本身, 如 "15"
     */
    public void getDrugInfoByID(int drugID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        getRequestData().setQueryData(String.valueOf(drugID));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
