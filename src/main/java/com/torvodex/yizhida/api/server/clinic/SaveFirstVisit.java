/*
 * Sends two integer IDs, VisitID and FirstVisitID, to the server function SaveFirstVisit as a flat
 * JSON object such as {"VisitID":12,"FirstVisitID":5}. The callback is set and the query data
 * stored, then process() is called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存门诊APP首次来诊病人
 */
public class SaveFirstVisit extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveFirstVisit";

    public SaveFirstVisit(Context context) {
        super(context);
    }

    /**
     * 保存门诊APP首次来诊病人
     * @param VisitID       坐诊ID
     * @param FirstVisitID  首次来诊ID
     */
    public void saveFirstVisit(int VisitID, int FirstVisitID, RequestCallBack callBack)
    {
        // No argument check is done: any int, zero or negative included, is sent as given.
        setRequestCallBack(callBack);

        // 构造请求JSON
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VisitID",VisitID);
            jsonObject.put("FirstVisitID",FirstVisitID);
        } catch (JSONException e) {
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
