/*
 * Registers a new employee by sending the Employee object, serialized whole by Gson, as the query
 * data.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.GsonUtils;

/**
 * 新增员工, 返回保存后的员工
 */
public class RegisterEmployee extends GlobalRequest {
    private static final String FUNCTION_NAME = "RegisterEmployee";

    public RegisterEmployee(Context context) {
        super(context);
    }

    public void registerEmployee(Employee employee, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // Same payload shape as SaveEmployeeStatus; only FUNCTION_NAME differs between the two
        // classes.
        getRequestData().setQueryData(GsonUtils.getGson().toJson(employee));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
