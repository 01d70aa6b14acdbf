/*
 * Requests the EMR type list: getEMRTypeList() stores the callback and calls process() with no
 * query data set.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetEMRTypeList extends GlobalRequest {
    /**
     * Returned through getFunctionName() to name this call to the base class.
     */
    private static final String FUNCTION_NAME = "GetEMRTypeList";

    public GetEMRTypeList(Context mContext) {
        super(mContext);
    }

    public void getEMRTypeList(RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
