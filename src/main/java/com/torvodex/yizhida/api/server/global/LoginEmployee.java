/*
 * Logs an employee in by sending the login ID, password and device description in one
 * Gson-serialized map; the reply is delivered to the registered callback.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.bean.Device;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.HashMap;

/**
 * 员工登录, 返回登录员工 (含诊所地址 URL 和 ServiceToken)
 */
public class LoginEmployee extends GlobalRequest {
    private static final String FUNCTION_NAME = "LoginEmployee";

    public LoginEmployee(Context context) {
        super(context);
    }

    /**
     * @param loginPwd 登录密码, 与 Employee.LoginPwd 同一形式
     */
    public void loginEmployee(String loginID, String loginPwd, Device device, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        HashMap<String, Object> query = new HashMap<>();
        query.put("LoginID", loginID);
        // The password is put in as given; no hashing or encoding is done in this method.
        query.put("LoginPwd", loginPwd);
        // Device is an object, so Gson nests it as a JSON object under the Device key.
        query.put("Device", device);
        getRequestData().setQueryData(GsonUtils.getGson().toJson(query));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
