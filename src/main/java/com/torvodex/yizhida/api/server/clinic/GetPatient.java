/*
 * Fetches one patient's record by ID. The ID is wrapped in a small JSON object, set as query data,
 * and sent by process() after the callback is stored.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPatient extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetPatient";

    public GetPatient(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getPatient(int patientID, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // The ID is sent as a JSON string rather than a number, so 42 becomes PatientID:"42".
            jsonObject.put("PatientID", String.valueOf(patientID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }
}
