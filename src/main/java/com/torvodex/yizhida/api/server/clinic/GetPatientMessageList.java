/*
 * Requests messages between a doctor and a patient. Both IDs and the paging values are packed as
 * JSON numbers into the query data, and process() runs the request after the callback is stored.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPatientMessageList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetPatientMessageList";

    public GetPatientMessageList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getPatientMessageList(int doctorID, int patientID, int lastAutoID, int pageSize, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject jsonData = new JSONObject();
        try {
            // Because PageIndex is fixed, the only paging inputs that vary from call to call are
            // the lastAutoID and pageSize the caller passes in.
            jsonData.put("DoctorID", doctorID);
            jsonData.put("PatientID", patientID);
            // PageIndex is always sent as 0; LastAutoID and PageSize come from the caller.
            jsonData.put("LastAutoID", lastAutoID);
            jsonData.put("PageSize", pageSize);
            jsonData.put("PageIndex", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonData.toString());
        process();
    }
}
