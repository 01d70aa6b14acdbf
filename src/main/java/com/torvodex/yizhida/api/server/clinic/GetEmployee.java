/*
 * Fetches a single employee. getEmployee sets the callback, puts the id into a JSON query, stores
 * the query text and then calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetEmployee extends ClinicRequest {

    private final static String FUNCTION_NAME="GetEmployee";

    public GetEmployee(Context context) {
        super(context);
    }

    public void getEmployee(int employeeId,RequestCallBack requestCallBack){
        setRequestCallBack(requestCallBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is converted to a string first, so 42 is sent as "EmployeeID":"42" with
            // quotes, unlike the numeric ids used in the other requests.
            jsonObject.put("EmployeeID",String.valueOf(employeeId));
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
