/*
 * Sends the server function CopyOfficeVisitByRevisit a patient ID, a doctor ID, a visit opID and
 * an earlier oldOPID, together with boolean flags. Two request overloads build the same JSON body,
 * the longer one adding OnlyCase, and both set the callback before calling process.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class CopyOfficeVisitByRevisit extends ClinicRequest {
    private static final String FUNCTION_NAME = "CopyOfficeVisitByRevisit";

    public CopyOfficeVisitByRevisit(Context context) {
        super(context);
    }

    /**
     * Leaves OnlyCase out of the body entirely, so the server decides what an absent key means;
     * use the other overload to send it explicitly.
     */
    public void request(int patientID,
                        int doctorID,
                        int opID,
                        int oldOPID,
                        boolean onlyPrescription,
                        RequestCallBack back) {
        setRequestCallBack(back);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PatientID", patientID);
            jsonObject.put("DoctorID", doctorID);
            jsonObject.put("OldOPID", oldOPID);
            jsonObject.put("OnlyPrescription", onlyPrescription);
            jsonObject.put("OPID", opID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    /**
     * Same body plus OnlyCase; passing false still sends the key with value false.
     */
    public void request(int patientID,
                        int doctorID,
                        int opID,
                        int oldOPID,
                        boolean onlyPrescription,
                        boolean onlyCase,
                        RequestCallBack back){
        setRequestCallBack(back);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PatientID",patientID);
            jsonObject.put("DoctorID",doctorID);
            jsonObject.put("OldOPID",oldOPID);
            jsonObject.put("OnlyPrescription",onlyPrescription);
            jsonObject.put("OPID",opID);
            jsonObject.put("OnlyCase",onlyCase);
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
