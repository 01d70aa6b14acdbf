/*
 * Sends a patient's follow-up settings for a visit to the server function SaveOfficeVisitFollowup.
 * ClinicID and OPID go out as numbers. The OfficeVisitFollowup bean is serialized with the shared
 * Gson, parsed back into a JSONObject and put under the key "Followup". The callback and query
 * data are set before process() is called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.OfficeVisitFollowup;
import com.torvodex.yizhida.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存病人复诊信息
 */
public class SaveOfficeVisitFollowup extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveOfficeVisitFollowup";

    public SaveOfficeVisitFollowup(Context context) {
        super(context);
    }

    /**
     * 保存病人复诊信息
     * @param ClinicID          诊所ID
     * @param OPID              坐诊ID
     * @param OfficeVisitFollowup 复诊设置
     * @param callBack
     */
    public void saveOfficeVisitFollowup(int ClinicID, int OPID, OfficeVisitFollowup OfficeVisitFollowup, RequestCallBack callBack)
    {
        setRequestCallBack(callBack);

        // 构造请求JSON
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClinicID", ClinicID);
            jsonObject.put("OPID",OPID);
            // The bean is not null-checked: a null one serializes to "null", which JSONObject
            // rejects. The exception is then printed, and the request goes out with only ClinicID
            // and OPID.
            jsonObject.put("Followup", new JSONObject(GsonUtils.getGson().toJson(OfficeVisitFollowup)));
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
