/*
 * Builds SendPatientMessage requests from either a PatientMessage or a PatientMessageString. Each
 * overload returns early on null. Otherwise it stores the callback, serializes the message with
 * Gson into a nested Message object, sets that JSON as the query data and calls process.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.db.PatientMessage;
import com.torvodex.yizhida.db.PatientMessageString;
import com.torvodex.yizhida.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SendPatientMessage extends ClinicRequest {
    private static final String FUNCTION_NAME = "SendPatientMessage";

    public SendPatientMessage(Context context){
        super(context);
    }

    public void sendPatientMessage(PatientMessage patientMessage, RequestCallBack requestCallBack){
        // A null message returns before the callback is stored, so nothing is sent.
        if(patientMessage == null){
            return;
        }
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {
            // The Gson text is parsed into a JSONObject so Message nests as an object. Putting the
            // string directly would send it as one quoted JSON string. If parsing fails, only the
            // trace is printed and {} is sent.
            String message = GsonUtils.getGson().toJson(patientMessage);
            queryDataObject.put("Message",new JSONObject(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(queryDataObject.toString());
        process();
    }

    public void sendPatientMessage(PatientMessageString patientMessageString, RequestCallBack requestCallBack){
        if(patientMessageString == null){
            return;
        }
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {

            // Same steps as the PatientMessage overload, and only the serialized type differs.
            String message = GsonUtils.getGson().toJson(patientMessageString);
            queryDataObject.put("Message",new JSONObject(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(queryDataObject.toString());
        process();
    }


    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
