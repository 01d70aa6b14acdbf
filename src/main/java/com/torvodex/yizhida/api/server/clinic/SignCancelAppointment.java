/*
 * Builds the SignCancelAppointment request, whose only query field is OpID. The callback is stored
 * before the payload is built, and process is called after the query data is set.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SignCancelAppointment extends ClinicRequest {
    private static final String FUNCTION_NAME = "SignCancelAppointment";

    public SignCancelAppointment(Context context) {
        super(context);
    }

    public void signCancelAppointment(String opId, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {
            // The ID is sent as given. A null opId leaves the key out, since JSONObject.put
            // removes a mapping when given a null value.
            queryDataObject.put("OpID",opId);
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
