/*
 * Sends a LoginEmployeeByWechat call: requestLogin() registers the callback, serializes a map
 * holding the code and the Device bean with the shared Gson instance, and stores that text as the
 * query data before calling process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;
import android.util.ArrayMap;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.bean.Device;
import com.torvodex.yizhida.util.GsonUtils;

public class LoginEmployeeByWechat extends GlobalRequest {

    public LoginEmployeeByWechat(Context context) {
        super(context);
    }

    public void requestLogin(String code, Device device, RequestCallBack callBack) {
        setRequestCallBack(callBack);

        // Gson turns this map into one object with the keys Code and Device, with the Device bean
        // nested under its key.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("Code", code);
        arrayMap.put("Device", device);

        String querydata = GsonUtils.getGson().toJson(arrayMap);

        getRequestData().setQueryData(querydata);
        process();
    }

    @Override
    protected String getFunctionName() {
        return "LoginEmployeeByWechat";
    }
}
