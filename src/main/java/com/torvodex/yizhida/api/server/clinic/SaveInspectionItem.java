/*
 * Sends a single InspectionItem to the server, wrapped as {"InspectionItem":{...}}.
 * saveInspectionItem serializes the bean with the shared Gson and parses the string into a
 * JSONObject so it nests as an object. It then sets that as query data and calls process();
 * getFunctionName supplies the server function name to ClinicRequest.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.google.gson.Gson;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.InspectionItem;
import com.torvodex.yizhida.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存一个开立项目
 */
public class SaveInspectionItem extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveInspectionItem";

    public SaveInspectionItem(Context context) {
        super(context);
    }

    /**
     * 保存一个开立项目
     * @param InspectionItem 开立项目实体类
     * @param callBack
     */
    public void saveInspectionItem(InspectionItem InspectionItem, RequestCallBack callBack)
    {
        // Null input returns before setRequestCallBack, so the callback is not registered and no
        // request is made.
        if(InspectionItem == null)
        {
            return;
        }

        setRequestCallBack(callBack);

        // 构造请求JSON
        JSONObject jsonObject = new JSONObject();
        try {
            // 构造InspectionItem
            Gson gson = GsonUtils.getGson();
            String strInspectionItem = gson.toJson(InspectionItem);
            JSONObject jsonInspectionItem = new JSONObject(strInspectionItem);

            // 添加InspectionItemJsonObject
            jsonObject.put("InspectionItem", jsonInspectionItem);
        } catch (JSONException e) {
            // A JSONException is printed, and the wrapper is sent without the InspectionItem key.
            e.printStackTrace();
        }

        // 设置请求的参数
        getRequestData().setQueryData(jsonObject.toString());

        // 发送请求
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
