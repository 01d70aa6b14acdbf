/*
 * Changes the status of one appointment: the appointment ID and the new status go into an org.json
 * object that is sent as the query data.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新预约状态
 */
public class UpdateAppointment extends ClinicRequest {
    private static final String FUNCTION_NAME = "UpdateAppointment";

    public UpdateAppointment(Context context) {
        super(context);
    }

    public void updateAppointment(int opID, int opStatus, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("OPID", opID);
            // Both values are ints under constant keys; a JSONException would only be printed and
            // the object sent as built so far.
            jsonObject.put("OPStatus", opStatus);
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
