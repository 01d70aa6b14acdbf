/*
 * Requests one page of a patient's allergy history tags from GetAllergyHistoryTagList, sending
 * PatientID and PageIndex as a JSON object after the callback is registered.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取病人过敏史标签列表
 */
public class GetAllergyHistoryTagList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetAllergyHistoryTagList";

    public GetAllergyHistoryTagList(Context context) {
        super(context);
    }

    /**
     * @param patientId 病人id
     * @param pageIndex 页数
     * @param back      回调
     */
    public void getAllergyHistoryTagList(int patientId, int pageIndex, RequestCallBack back) {

        setRequestCallBack(back);

        JSONObject object = new JSONObject();
        try {
            object.put("PatientID", patientId);
            // pageIndex is sent unchanged, with no range check or offset applied here.
            object.put("PageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(object.toString());
        // process() is called only after the query data is stored on the request.
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
