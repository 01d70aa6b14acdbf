/*
 * Posts a cancellation for a lab billing collection: the lab, employee, clinic and billing IDs,
 * the charge IDs to delete and the employee name go into one JSON query body that process sends
 * after the callback is set.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelLabBillingCollect extends ClinicRequest {
    private static final String FUNCTION_NAME = "CancelLabBillingCollect";

    public CancelLabBillingCollect(Context context) {
        super(context);
    }

    public void request(int labID,
                        int employeeID,
                        int clinicID,
                        int billingID,
                        ArrayList<Integer> deleteChargeIDList,
                        String employeeName,
                        RequestCallBack back) {
        setRequestCallBack(back);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LabID", labID);
            jsonObject.put("EmployeeID", employeeID);
            jsonObject.put("BillingID", billingID);
            jsonObject.put("ClinicID", clinicID);
            // The list is serialized by Gson and reparsed as a JSONArray so it nests as a real
            // array, for example [3,7] rather than the string "[3,7]"; an empty list gives [],
            // while a null list becomes "null", which JSONArray rejects, so the catch runs and
            // EmployeeName is never added.
            jsonObject.put("DeleteChargeIDList", new JSONArray(GsonUtils.getGson().toJson(deleteChargeIDList)));
            jsonObject.put("EmployeeName", employeeName);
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
