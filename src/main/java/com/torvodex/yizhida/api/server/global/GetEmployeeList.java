/*
 * Requests the employees of one role type. The role type is wrapped in a single-key JSON object
 * and stored as the query data before process() runs.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetEmployeeList extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetEmployeeList";

    public GetEmployeeList(Context mContext) {
        super(mContext);
    }

    public void getEmployeeList(int roleType, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject data = new JSONObject();
        try {
            // roleType is a raw int, not an enum, so any value goes into the JSON unchecked; for
            // example, 2 gives {"RoleType":2}.
            data.put("RoleType", roleType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(data.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
