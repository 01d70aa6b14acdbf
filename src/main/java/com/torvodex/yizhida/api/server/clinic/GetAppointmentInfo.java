/*
 * Asks for one appointment by its OPID. The ID goes as a number in a one-key JSON query, the
 * callback is registered, and then process sends the request.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取一条预约
 */
public class GetAppointmentInfo extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetAppointmentInfo";

    public GetAppointmentInfo(Context context) {
        super(context);
    }

    public void getAppointmentInfo(long opID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // The ID is passed as a long, so an ID beyond the int range is sent whole as a JSON
            // number.
            jsonObject.put("OPID", opID);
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
