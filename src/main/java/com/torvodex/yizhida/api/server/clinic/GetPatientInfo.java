/*
 * Fetches a patient's information by ID. The ID is placed in a JSON object that becomes the query
 * data, then process() runs the request after the callback is stored.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPatientInfo extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetPatientInfo";

    public GetPatientInfo(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getPatientInfo(int patientId, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // Concatenating with "" turns the ID into a string, so 42 is sent as PatientID:"42",
            // not as a number.
            jsonObject.put("PatientID", patientId + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }
}
