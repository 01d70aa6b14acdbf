/*
 * Asks the server function CountPatientMessageUnreply for the count of unreplied patient messages,
 * sending the logged-in employee's ID as DoctorID in a JSON query.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.RequestData;

import org.json.JSONException;
import org.json.JSONObject;

public class CountPatientMessageUnreply extends ClinicRequest {

    public CountPatientMessageUnreply(Context context) {
        super(context);
    }

    public void requestCount(RequestCallBack back) {
        setRequestCallBack(back);

        final RequestData data = getRequestData();

        JSONObject jsonData = new JSONObject();
        try {
            // The login is read through the static application instance; if no employee is logged
            // in, the null dereference throws, and the JSONException catch does not cover it.
            jsonData.put("DoctorID", MedicalApplication.sInstance.getLoginEmployee().getEmployeeID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        data.setQueryData(jsonData.toString());

        process();
    }

    @Override
    protected String getFunctionName() {
        return "CountPatientMessageUnreply";
    }
}
