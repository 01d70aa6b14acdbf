/*
 * Sends a hide or unhide flag for one evaluation of a visit to the server function
 * SaveOfficeVisitEvaluationHidden. The evaluation is identified by OPID and EvaluationType, and
 * the flag goes out as a JSON boolean, e.g. {"OPID":1001,"EvaluationType":2,"Hidden":true}.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存坐诊评价屏蔽
 */
public class SaveOfficeVisitEvaluationHidden extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveOfficeVisitEvaluationHidden";

    public SaveOfficeVisitEvaluationHidden(Context context) {
        super(context);
    }

    /**
     * 保存坐诊评价屏蔽
     * @param OPID 坐诊ID
     * @param Hidden 是否屏蔽
     * @param EvaluationType 评价类别
     * @param callBack
     */
    public void saveOfficeVisitEvaluationHidden(long OPID, boolean Hidden, int EvaluationType, RequestCallBack callBack)
    {
        setRequestCallBack(callBack);

        // 构造请求JSON
        JSONObject jsonObject = new JSONObject();
        try {
            // Every value here is a primitive, so no key is removed by a null: all three keys are
            // added, in the order OPID, EvaluationType, Hidden.
            jsonObject.put("OPID", OPID);
            jsonObject.put("EvaluationType", EvaluationType);
            jsonObject.put("Hidden", Hidden);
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
