/*
 * Sends a list of InspectionItem beans together with a visit ID to the server function
 * SaveInspectionItemForOV. The method serializes the list with the shared Gson and parses it into
 * a JSONArray. It puts the array under "InspectionItemList" next to "VisitID", then stores the
 * query data and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.google.gson.Gson;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.InspectionItem;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存当前坐诊的开立项目列表
 */
public class SaveInspectionItemForOV extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveInspectionItemForOV";

    public SaveInspectionItemForOV(Context context) {
        super(context);
    }

    /**
     * 保存当前坐诊的开立项目列表
     * @param OPID
     * @param List  开立项目列表
     * @param callBack
     */
    public void saveInspectionItemForOV(int OPID, List<InspectionItem> List, RequestCallBack callBack)
    {
        // Only a null list is rejected; an empty list is sent as "InspectionItemList":[].
        if(List == null)
        {
            return;
        }

        setRequestCallBack(callBack);

        // 构造请求JSON
        JSONObject jsonObject = new JSONObject();
        try {
            // 构造InspectionItemList JSON
            Gson gson = GsonUtils.getGson();
            String strInspectionItemList = gson.toJson(List);
            JSONArray jsonInspectionItemList = new JSONArray(strInspectionItemList);

            // 添加InspectionItemList JSONObject
            jsonObject.put("VisitID", OPID);
            jsonObject.put("InspectionItemList", jsonInspectionItemList);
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
