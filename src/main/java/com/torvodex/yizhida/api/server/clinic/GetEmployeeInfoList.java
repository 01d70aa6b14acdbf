/*
 * Fetches the clinic's employee list through three overloads: one filtered by keyword and status,
 * one by clinic id, and one with no filters that delegates to the first with nulls. Each overload
 * that builds a query calls process() itself.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诊所员工列表
 */
public class GetEmployeeInfoList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetEmployeeInfoList";

    public GetEmployeeInfoList(Context context) {
        super(context);
    }

    /**
     * @param status 员工状态, 为 null 时不筛选
     */
    public void getEmployeeInfoList(String keyword, String status, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Keyword", keyword);
            // put with a null value removes the key, so each null argument is left out rather than
            // sent as JSON null.
            jsonObject.put("Status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    /**
     * 指定诊所的员工
     */
    public void getEmployeeInfoList(int clinicID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // Only ClinicID is sent; Keyword and Status are absent from this query.
            jsonObject.put("ClinicID", clinicID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    public void getEmployeeInfoList(RequestCallBack callBack) {
        // Both arguments are null, so the query string is {}.
        getEmployeeInfoList(null, null, callBack);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
