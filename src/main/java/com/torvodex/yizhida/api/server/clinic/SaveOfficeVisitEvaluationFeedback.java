/*
 * Sends a feedback reply to a visit evaluation to the server function
 * SaveOfficeVisitEvaluationFeedback as one flat JSON object. The object holds the visit ID,
 * evaluation type, feedback text and the replier's name and ID. process() is called after the
 * callback and query data are set.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存坐诊评价反馈
 */
public class SaveOfficeVisitEvaluationFeedback extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveOfficeVisitEvaluationFeedback";

    public SaveOfficeVisitEvaluationFeedback(Context context) {
        super(context);
    }

    /**
     * 保存坐诊评价反馈
     * @param OPID 坐诊ID
     * @param EvaluationType 评价类别
     * @param Feedback 反馈正文
     * @param FeedbackerName 反馈人
     * @param FeedbackerID 反馈人ID
     * @param callBack
     */
    public void saveOfficeVisitEvaluationFeedback(long OPID, int EvaluationType, String Feedback, String FeedbackerName, int FeedbackerID, RequestCallBack callBack)
    {
        setRequestCallBack(callBack);

        // 构造请求JSON
        JSONObject jsonObject = new JSONObject();
        try {
            // OPID is a long here and is put as a JSON number as is. A null Feedback or
            // FeedbackerName removes that key rather than sending null.
            jsonObject.put("OPID", OPID);
            jsonObject.put("EvaluationType", EvaluationType);
            jsonObject.put("Feedback", Feedback);
            jsonObject.put("FeedbackerName", FeedbackerName);
            jsonObject.put("FeedbackerID", FeedbackerID);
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
