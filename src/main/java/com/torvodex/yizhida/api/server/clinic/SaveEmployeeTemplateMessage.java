/*
 * Sends one EmployeeTemplateMessage to the server as a JSON object under the key "Message".
 * saveEmployeeTemplateMessage serializes the bean with the shared Gson and logs the JSON through
 * KLog. It parses the string back into an org.json JSONObject so it nests as an object rather than
 * a quoted string, stores the wrapper as query data and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.google.gson.Gson;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.EmployeeTemplateMessage;
import com.torvodex.yizhida.util.GsonUtils;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存医生常用语
 */
public class SaveEmployeeTemplateMessage extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveEmployeeTemplateMessage";

    public SaveEmployeeTemplateMessage(Context context) {
        super(context);
    }

    /**
     * 保存医生常用语
     * @param Message 常用语实体类
     * @param callBack
     */
    public void saveEmployeeTemplateMessage(EmployeeTemplateMessage Message, RequestCallBack callBack)
    {
        // 1.常用语不能为空
        if(Message == null)
        {
            // A null message returns here without registering the callback or sending anything.
            return;
        }

        setRequestCallBack(callBack);

        // 2.构造请求JSON
        JSONObject jsonObject = new JSONObject();
        // If parsing throws, the exception is only printed and the request still goes out as {},
        // because the "Message" key was never added.
        try {
            // 2.1构造EmployeeTemplateMessage JSON
            Gson gson = GsonUtils.getGson();
            String strMessage = gson.toJson(Message);
            KLog.e("Message  : " + strMessage);
            JSONObject jsonMessage = new JSONObject(strMessage);

            // 2.2添加EmployeeTemplateMessage JsonObject
            jsonObject.put("Message", jsonMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 3.设置请求的参数
        getRequestData().setQueryData(jsonObject.toString());

        // 4.发送请求
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
