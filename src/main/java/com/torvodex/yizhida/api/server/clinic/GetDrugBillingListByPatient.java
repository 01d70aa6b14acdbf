/*
 * Requests one patient's drug billings a page at a time through ClinicRequest, storing the
 * callback and JSON query before process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugBillingListByPatient extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugBillingListByPatient";

    public GetDrugBillingListByPatient(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getDrugBillingListByPatient(int patientID, int pageIndex, int pageSize, RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);

        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike GetDiagnosisTagList, this sends the numbers as JSON strings. Patient 42, page
            // 1 and size 20 give "42", "1" and "20".
            jsonObject.put("PatientID", String.valueOf(patientID));
            jsonObject.put("PageIndex", String.valueOf(pageIndex));
            jsonObject.put("PageSize", String.valueOf(pageSize));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());

        process();
    }

}
