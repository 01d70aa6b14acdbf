/*
 * Asks the clinic server for one page of a patient's follow-ups in a given status. Patient, status
 * and page are packed as JSON numbers into the query data. The callback is stored before process()
 * sends it.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPatientFollowupList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetPatientFollowupList";

    public GetPatientFollowupList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getPatientFollowupList(int patientId, int followupStatus, int pageIndex, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PatientID", patientId);
            // The status is passed through unchanged as a number, so whatever codes the caller
            // uses must match what the server expects for FollowupStatus.
            jsonObject.put("FollowupStatus", followupStatus);
            jsonObject.put("PageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }
}
