/*
 * Requests the doctor information list through ClinicRequest, optionally filtered by an OpDate
 * string that is passed through unchanged.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDoctorInfoList extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDoctorInfoList";

    public GetDoctorInfoList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * A null or empty OpDate leaves the key out, so the query is just {}. Any other value is sent
     * as is, in whatever format the caller chose, and the callback is set before process().
     */
    public void GetDoctorInfoList(String OpDate, RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);

        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(OpDate)) {
                jsonObject.put("OpDate", OpDate);
            }

        } catch (JSONException e) {
            Log.e("BaseRequest", "GetDoctorInfoList: ", e);
        }
        getRequestData().setQueryData(jsonObject.toString());

        process();
    }

}
