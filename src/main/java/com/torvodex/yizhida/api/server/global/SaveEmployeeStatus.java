/*
 * Saves an employee's status by sending the entire Employee object, serialized by Gson, not just a
 * status field.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.GsonUtils;

/**
 * 保存员工状态
 */
public class SaveEmployeeStatus extends GlobalRequest {
    private static final String FUNCTION_NAME = "SaveEmployeeStatus";

    public SaveEmployeeStatus(Context context) {
        super(context);
    }

    public void saveEmployeeStatus(Employee employee, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // There is no separate status argument; whatever status the Employee holds is what is
        // sent.
        getRequestData().setQueryData(GsonUtils.getGson().toJson(employee));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
