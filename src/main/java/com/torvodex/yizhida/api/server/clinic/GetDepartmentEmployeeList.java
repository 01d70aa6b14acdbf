/*
 * Sends one integer id as a JSON query through ClinicRequest, storing the callback and query
 * string before process() so both are in place when the base class runs.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.util.Log;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDepartmentEmployeeList extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDepartmentEmployeeList";

    public GetDepartmentEmployeeList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * The departmentID argument is written under the EmployeeID key, so 12 gives
     * {"EmployeeID":12}. A JSONException is only logged, and the object built so far is still
     * sent.
     */
    public void request(int departmentID, RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EmployeeID", departmentID);
        } catch (JSONException e) {
            Log.e("BaseRequest", "GetDepartmentEmployeeList: ", e);
        }
        getRequestData().setQueryData(jsonObject.toString());

        process();
    }

}
