/*
 * Sends a pin or unpin flag for one evaluation of a visit to the server function
 * SaveOfficeVisitEvaluationTop. It is keyed by OPID and EvaluationType, with IsTop as a JSON
 * boolean, e.g. {"OPID":1001,"EvaluationType":2,"IsTop":false}. The callback is set and the query
 * data stored before process() is called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存坐诊评价置顶
 */
public class SaveOfficeVisitEvaluationTop extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveOfficeVisitEvaluationTop";

    public SaveOfficeVisitEvaluationTop(Context context) {
        super(context);
    }

    /**
     * 保存坐诊评价置顶
     * @param OPID 坐诊ID
     * @param EvaluationType 评价类别
     * @param IsTop 是否置顶
     * @param callBack
     */
    public void saveOfficeVisitEvaluationTop(long OPID, int EvaluationType, boolean IsTop, RequestCallBack callBack)
    {
        // No input is checked: the callback is registered and the request sent whatever the IDs
        // are.
        setRequestCallBack(callBack);

        // 构造请求JSON
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("OPID", OPID);
            jsonObject.put("EvaluationType", EvaluationType);
            jsonObject.put("IsTop", IsTop);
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
