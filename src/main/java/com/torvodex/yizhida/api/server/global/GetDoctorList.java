/*
 * Requests the doctor list with no parameters: getDoctorList() stores the callback and calls
 * process() without setting query data.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDoctorList extends GlobalRequest {
    /**
     * Returned by getFunctionName() to name this call to the base class.
     */
    private static final String FUNCTION_NAME = "GetDoctorList";

    public GetDoctorList(Context mContext) {
        super(mContext);
    }

    public void getDoctorList(RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
