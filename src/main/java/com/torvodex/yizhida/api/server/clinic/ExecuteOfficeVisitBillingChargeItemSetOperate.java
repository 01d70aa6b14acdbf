/*
 * Sends a patient ID and a list of set-meal item IDs as one JSON object to
 * ExecuteOfficeVisitBillingChargeItemSetOperate, with the callback set before process() runs.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.util.Log;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行套餐项目操作
 */
public class ExecuteOfficeVisitBillingChargeItemSetOperate extends ClinicRequest {
    private static final String FUNCTION_NAME = "ExecuteOfficeVisitBillingChargeItemSetOperate";

    public ExecuteOfficeVisitBillingChargeItemSetOperate(Context context) {
        super(context);
    }

    /**
     * @param PatientID      病人ID
     * @param SetMealAutoIDs 要操作的套餐项目ID列表
     * @param back           回调
     */
    public void request(int PatientID, ArrayList<Integer> SetMealAutoIDs,
                        RequestCallBack back) {

        setRequestCallBack(back);

        JSONObject object = new JSONObject();
        try {
            object.put("PatientID", PatientID);
            // Gson turns the ID list into text such as [2,5], which becomes a JSONArray so the
            // server receives an array; an empty list gives [].
            object.put("SetMealAutoIDs", new JSONArray(GsonUtils.getGson().toJson(SetMealAutoIDs)));
        } catch (JSONException e) {
            // A JSON failure is only logged. The query still goes out with the keys added before
            // the failure, which always include PatientID.
            Log.e("BaseRequest", "GetClinicSettingLabelList: " , e);
        }
        getRequestData().setQueryData(object.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
