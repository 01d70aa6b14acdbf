/*
 * Sends the drug type id to the server function named by FUNCTION_NAME and delivers the reply to
 * the given callback. The callback and the query data are set before process runs the request, so
 * both are in place when it is sent.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugTypeList extends GlobalRequest {

    private static final String FUNCTION_NAME = "GetDrugTypeList";

    public GetDrugTypeList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getDrugTypeList(int drugTypeId, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // The id is sent as a plain decimal string, so 12 becomes "12".
        getRequestData().setQueryData(String.valueOf(drugTypeId));

        process();
    }
}
