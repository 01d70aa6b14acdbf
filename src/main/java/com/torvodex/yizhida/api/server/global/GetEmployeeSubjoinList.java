/*
 * Requests the employee subjoin list: the single request method stores the callback and calls
 * process() with no query data.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetEmployeeSubjoinList extends GlobalRequest {
    /**
     * Returned through getFunctionName(). It differs from GetEmployeeRoleList's function name,
     * even though the request method here has the same name as that class's method.
     */
    private static final String FUNCTION_NAME = "GetEmployeeSubjoinList";

    public GetEmployeeSubjoinList(Context mContext) {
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
