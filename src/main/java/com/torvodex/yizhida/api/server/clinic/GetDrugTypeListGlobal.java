/*
 * Sends the drug type list request through the global request base, with the query data as bare
 * text instead of JSON.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugTypeListGlobal extends GlobalRequest {

    private final static String FUNCTION_NAME = "GetDrugTypeList";

    public GetDrugTypeListGlobal(Context context) {
        super(context);
    }

    public void getDrugTypeList(int typeId, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        // -1 means no type and becomes an empty string. Any other id is sent as its decimal text,
        // so 12 becomes "12".
        getRequestData().setQueryData(typeId != -1 ? String.valueOf(typeId) : "");
        process();
    }

    public void getDrugTypeList(RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        // Behaves the same as passing -1 to the other overload.
        getRequestData().setQueryData("");
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
