/*
 * Fetches one visit's details by its id, sent as OPID in a JSON query before process(). An int
 * overload widens the id and delegates.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取一次就诊的信息
 */
public class GetOfficeVisitInfo extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetOfficeVisitInfo";

    public GetOfficeVisitInfo(Context context) {
        super(context);
    }

    public void getOfficeVisitInfo(long opID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // Both overloads yield the same JSON number.
            jsonObject.put("OPID", opID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    public void getOfficeVisitInfo(int opID, RequestCallBack callBack) {
        // The cast selects the long overload; without it the call would resolve to this int method
        // itself and recurse forever.
        getOfficeVisitInfo((long) opID, callBack);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
