/*
 * Requests drug use data for a given drug, doctor and patient. After the callback is set, their
 * three ids are sent as DrugID, DoctorID and PatientID in one JSON query, and then process() is
 * called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugUseForOV extends ClinicRequest {

    private final static String FUNCTION_NAME="GetDrugUseForOV";

    public GetDrugUseForOV(Context context) {
        super(context);
    }

    public void getDrugUseForOV(int drugId,int doctorId,int patientId,RequestCallBack requestCallBack){
        setRequestCallBack(requestCallBack);
        JSONObject jsonObject = new JSONObject();
        // All three ids are sent as JSON numbers. For example, arguments 5, 9 and 14 produce
        // DrugID 5, DoctorID 9 and PatientID 14.
        try {
            jsonObject.put("DrugID", drugId);
            jsonObject.put("DoctorID", doctorId);
            jsonObject.put("PatientID", patientId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
