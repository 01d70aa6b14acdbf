/*
 * Requests the Wubi code for a given string. The raw string is sent as the query data under the
 * GetWubiCode function name.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * @title: 五笔码
 */
public class GetWubiCode extends ClinicRequest {
    private final static String FUNCTION_NAME = "GetWubiCode";
    
    public GetWubiCode(Context context) {
        super(context);
    }


    public void getWubiCode(
            /** 获取五笔码 */
            String wubiString,
            RequestCallBack callBack){
        setRequestCallBack(callBack);
        // Concatenating with an empty string turns a null argument into the text "null" instead of
        // passing null.
        getRequestData().setQueryData(wubiString+"");
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
