/*
 * Requests the employee role list: getEmployeeRoleList() stores the callback and calls process()
 * without setting query data.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetEmployeeRoleList extends GlobalRequest {
    /**
     * Returned through getFunctionName() to name this call to the base class.
     */
    private static final String FUNCTION_NAME = "GetEmployeeRoleList";

    public GetEmployeeRoleList(Context mContext) {
        super(mContext);
    }

    public void getEmployeeRoleList(RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
