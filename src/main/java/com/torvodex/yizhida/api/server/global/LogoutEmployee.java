/*
 * Sends a LogoutEmployee call with no parameters: logoutEmployee() registers the callback, sets
 * the query data to an empty string and calls process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class LogoutEmployee extends GlobalRequest {

    private final static String FUNCTION_NAME = "LogoutEmployee";

    public LogoutEmployee(Context context) {
        super(context);
    }

    public void logoutEmployee(RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // Setting the query explicitly replaces any earlier query text held by this instance's
        // request data.
        getRequestData().setQueryData("");
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
