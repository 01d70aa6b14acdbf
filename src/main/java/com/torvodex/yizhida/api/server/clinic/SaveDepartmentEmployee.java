/*
 * Saves the departments assigned to one employee. It sends the employee ID and the Gson-serialized
 * department list as one JSON query through the inherited request data and process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.util.Log;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.EmployeeDepartment;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门诊员工科室设置
 */
public class SaveDepartmentEmployee extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveDepartmentEmployee";

    public SaveDepartmentEmployee(Context context) {
        super(context);
    }

    public void request(int EmployeeID, ArrayList<EmployeeDepartment> departmentEmployees, RequestCallBack callback) {

        setRequestCallBack(callback);

        JSONObject queryData = new JSONObject();
        try {
            queryData.put("EmployeeID", EmployeeID);

            // A null list is replaced by an empty one, so DepartmentEmployeeList is sent as []
            // rather than left out.
            if (departmentEmployees == null){
                departmentEmployees = new ArrayList<EmployeeDepartment>();
            }

            String json = GsonUtils.getGson().toJson(departmentEmployees);
            JSONArray jsonArray = new JSONArray(json);

            queryData.put("DepartmentEmployeeList", jsonArray);

        } catch (JSONException e) {
            // A JSON error is logged, and the query built so far, possibly without the list, is
            // still sent.
            Log.e("BaseRequest", "GetDepartmentEmployeeList: ", e);
        }

        getRequestData().setQueryData(queryData.toString());
        process();
    }



    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
