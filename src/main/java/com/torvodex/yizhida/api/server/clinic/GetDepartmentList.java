/*
 * Requests the department list through ClinicRequest with no query data of its own.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDepartmentList extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDepartmentList";

    public GetDepartmentList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * Only the callback is set before process(). Unlike the sibling requests, no query data is set
     * here.
     */
    public void getEMRTypeList(RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);
        process();
    }

}
