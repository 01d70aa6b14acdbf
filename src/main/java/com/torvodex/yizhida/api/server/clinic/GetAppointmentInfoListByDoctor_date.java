/*
 * Fetches appointments for one doctor, status and day from the server function
 * GetAppointmentInfoListByDoctor, sending all three values as strings in a JSON object.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按医生、状态和日期获取预约列表
 */
public class GetAppointmentInfoListByDoctor_date extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetAppointmentInfoListByDoctor";

    public GetAppointmentInfoListByDoctor_date(Context context) {
        super(context);
    }

    public void getAppointmentInfoListByDoctor(int status, int doctorid, String Opdate, RequestCallBack back) {
        // Unlike the other requests here, a missing callback throws before anything is set or
        // sent.
        if (back == null) {
            throw new RuntimeException("please input listener");
        }

        setRequestCallBack(back);

        JSONObject object = new JSONObject();
        try {
            // Status and DoctorID are converted to text, so 2 is sent as the string "2" and not as
            // a JSON number.
            object.put("Status", String.valueOf(status));
            object.put("DoctorID", String.valueOf(doctorid));
            // Opdate is expected as a yyyy-MM-dd day, since midnight is appended; a null Opdate
            // becomes the text null 00:00:00.
            object.put("OPDate", Opdate + " 00:00:00");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(object.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
