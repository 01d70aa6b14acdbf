/*
 * Sends a SaveEmployee call: saveEmployee() serializes the Employee bean with the shared Gson
 * instance, stores the text as the query data and calls process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.GsonUtils;

public class SaveEmployee extends GlobalRequest {

    private final static String FUNCTION_NAME = "SaveEmployee";

    public SaveEmployee(Context context) {
        super(context);
    }


    public void saveEmployee(Employee employee, RequestCallBack callBack) {
        // A null employee returns before the callback is even registered, so nothing is sent and
        // the callback is never called.
        if (employee == null) {
            return;
        }
        setRequestCallBack(callBack);

        String querydata = GsonUtils.getGson().toJson(employee);
        getRequestData().setQueryData(querydata);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
