/*
 * Requests one schedule from the server function GetClinicSchedule by its ScheduleID. Before the
 * query is built, it checks that the context's application is an MdgAppliction and that an
 * employee is logged in. If either check fails, a RuntimeException is thrown.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetClinicSchedule extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetClinicSchedule";

    public GetClinicSchedule(Context context) {
        super(context);
    }

    public void getClinicSchedule(int ScheduleID, RequestCallBack callBack) {
        // The callback is registered before the checks, so it stays set on this request even when
        // a check below throws.
        setRequestCallBack(callBack);

        // mContext comes from ClinicRequest. A null context, or an application of another class,
        // stops the request here with an exception.
        if (mContext == null || !(mContext.getApplicationContext() instanceof MdgAppliction)) {
            throw new RuntimeException("please create MdgAppliction !!!");
        }
        MdgAppliction app = (MdgAppliction) mContext.getApplicationContext();
        if (app == null) {
            return;
        }
        // A logged-out session throws instead of sending, so callers must log in first.
        if (app.getLoginEmployee() == null) {
            throw new RuntimeException("please login ");
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ScheduleID", ScheduleID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The query data is the id as bare decimal text, so ScheduleID 42 is sent as "42".
        getRequestData().setQueryData(String.valueOf(ScheduleID));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
