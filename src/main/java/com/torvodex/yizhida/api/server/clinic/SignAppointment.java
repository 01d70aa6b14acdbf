/*
 * Builds the SignAppointment request from a sign mode and a sign code. The callback is stored, the
 * two values are put into a JSON object, that JSON becomes the query data, and process is called
 * last.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SignAppointment extends ClinicRequest {
    private static final String FUNCTION_NAME = "SignAppointment";

    public SignAppointment(Context context) {
        super(context);
    }

    public void signAppointment(int type, String code, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {
            // The int mode is sent as a string, e.g. type 1 becomes "1", and the code is passed
            // through unchanged.
            queryDataObject.put("SignMode",String.valueOf(type));
            queryDataObject.put("SignCode",code);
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
