/*
 * Sends one Fee bean as a fee template, nested under the key "FeeTemplate" in the query JSON.
 * saveFeeTemplate turns the bean into JSON with the shared Gson and parses that string back into a
 * JSONObject so it embeds as an object. It stores the result as query data and then calls
 * process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.google.gson.Gson;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费用模板
 */
public class SaveFeeTemplate extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveFeeTemplate";

    public SaveFeeTemplate(Context context) {
        super(context);
    }

    /**
     * 费用模板
     * @param Template 费用模板实体
     * @param callBack
     */
    public void saveFeeTemplate(Fee Template, RequestCallBack callBack)
    {
        // A null template returns early: no callback is registered and process() is not called.
        if(Template == null)
        {
            return;
        }

        setRequestCallBack(callBack);

        // 构造请求JSON
        JSONObject jsonObject = new JSONObject();
        try {
            // 构造FeeTemplate JSON
            Gson gson = GsonUtils.getGson();
            String strFeeTemplate = gson.toJson(Template);
            JSONObject jsonMessage = new JSONObject(strFeeTemplate);

            // 添加FeeTemplate JsonObject
            jsonObject.put("FeeTemplate", jsonMessage);
        } catch (JSONException e) {
            // On a parse failure only the trace is printed, and an empty object {} is still sent.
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
