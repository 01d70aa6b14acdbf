/*
 * Asks whether a login ID is already taken by sending it in an org.json object under the key
 * LoginID.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查手机号 (登录账号) 是否已被使用: Code 为 Normal 时已被使用
 */
public class CheckEmployeePhone extends GlobalRequest {
    private static final String FUNCTION_NAME = "CheckEmployeePhone";

    public CheckEmployeePhone(Context context) {
        super(context);
    }

    public void checkEmployeePhone(String loginID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // A null loginID is dropped by org.json, so the query is then an empty object; the
            // answer arrives only through the callback.
            jsonObject.put("LoginID", loginID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
