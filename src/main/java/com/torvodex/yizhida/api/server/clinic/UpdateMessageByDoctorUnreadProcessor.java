/*
 * Sends a doctor and patient ID pair under the function name UpdateMessageByDoctorUnreadProcessor.
 * The method with the same name registers the callback, writes both IDs into a JSON body, stores
 * it as query data and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMessageByDoctorUnreadProcessor extends ClinicRequest {
    private static final String FUNCTION_NAME = "UpdateMessageByDoctorUnreadProcessor";

    public UpdateMessageByDoctorUnreadProcessor(Context context) {
        super(context);
    }

    /**
     * This is an ordinary method and not a constructor, even though it shares the class name. Call
     * it on an instance built with a Context.
     */
    public void UpdateMessageByDoctorUnreadProcessor(int doctorid, int patientid,
                                                     RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);


        JSONObject parentJsonObject = new JSONObject();
        try {
            // Both IDs are sent as strings, so 42 becomes "42", while the other requests here send
            // numeric IDs.
            parentJsonObject.put("DoctorID", String.valueOf(doctorid));
            parentJsonObject.put("PatientID", String.valueOf(patientid));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(parentJsonObject.toString());

        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
