/*
 * Requests the clinic certification list by storing the callback and calling process() without
 * setting query data.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetClinicCertificationList extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetClinicCertificationList";

    public GetClinicCertificationList(Context mContext) {
        super(mContext);
    }

    /**
     * Takes nothing but the callback, so no filter or paging values are added here.
     */
    public void request(RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        getRequestData();
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
