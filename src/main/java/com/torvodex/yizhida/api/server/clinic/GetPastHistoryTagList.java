/*
 * Asks the clinic server for one page of past-history tags belonging to a patient. The two inputs
 * go into a JSON object that becomes the query data. The callback is stored before process() is
 * called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPastHistoryTagList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetPastHistoryTagList";

    public GetPastHistoryTagList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getPastHistoryTagList(int patientId, int pageIndex, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // Both values go in as JSON numbers, so patientId 7 and pageIndex 0 give PatientID:7
            // and PageIndex:0.
            jsonObject.put("PatientID", patientId);
            jsonObject.put("PageIndex", pageIndex);
        } catch (JSONException e) {
            // If a put fails, the error is only printed, and whatever was filled in so far is
            // still sent.
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }
}
