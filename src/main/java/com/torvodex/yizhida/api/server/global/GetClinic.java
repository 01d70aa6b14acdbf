/*
 * Requests the logged-in employee's clinic, with only that employee's clinic ID as the query data.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.ToastUtil;

public class GetClinic extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetClinic";

    public GetClinic(Context mContext) {
        super(mContext);
    }

    public void getClinic(RequestCallBack requestCallBack) {
        // The employee is read from the application object, so mContext's application context must
        // be an MdgAppliction, or the cast throws ClassCastException.
        Employee employee = ((MdgAppliction) mContext.getApplicationContext()).getLoginEmployee();
        if (employee == null) {
            ToastUtil.show("请求GetClinic接口失败, employee是空的");
            return;
        }
        setRequestCallBack(requestCallBack);
        // The query data is plain decimal text, not JSON: clinic ID 42 is stored as "42".
        getRequestData().setQueryData(String.valueOf(employee.getClinicID()));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
