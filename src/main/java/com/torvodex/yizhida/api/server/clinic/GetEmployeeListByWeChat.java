/*
 * Sends the GetEmployeeListByWeChat request through the global request base. The method sets the
 * callback, sets the query data to an empty string and then calls process(), so no parameters are
 * passed.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetEmployeeListByWeChat extends GlobalRequest {

    private final static String FUNCTION_NAME = "GetEmployeeListByWeChat";

    public GetEmployeeListByWeChat(Context context) {
        super(context);
    }

    public void getEmployeeListByWeChat(RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        getRequestData().setQueryData("");
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
