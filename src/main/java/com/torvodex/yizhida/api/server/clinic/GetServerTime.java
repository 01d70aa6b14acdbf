/*
 * Asks the clinic server for its current time. The request carries no query data of its own.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetServerTime extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetServerTime";

    public GetServerTime(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getServerTime(RequestCallBack requestCallBack) {
        // Only the callback is set before process(), so the request is identified by its function
        // name alone.
        setRequestCallBack(requestCallBack);
        process();
    }
}
