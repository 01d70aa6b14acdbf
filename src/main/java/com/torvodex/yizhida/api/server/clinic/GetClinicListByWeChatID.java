/*
 * Passes a query string built by the caller straight through to the server function
 * GetClinicListByWeChatID.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * 根据微信信息获取关联的诊所列表
 * */
public class GetClinicListByWeChatID extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetClinicListByWeChatID";

    public GetClinicListByWeChatID(Context context) {
        super(context);
    }

    /**
     * queryData is neither parsed nor checked here, so the caller owns its format. It is set as
     * the query data before process() is called.
     */
    public void getClinicList(String queryData, RequestCallBack callBack){
        setRequestCallBack(callBack);
        getRequestData().setQueryData(queryData);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
