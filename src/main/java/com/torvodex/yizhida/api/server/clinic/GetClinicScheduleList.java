/*
 * Requests the schedule list from the server function GetClinicScheduleList, filtered by an
 * Enabled flag sent as {"Enabled":n}. It runs the same checks as the single-schedule request: the
 * context's application must be an MdgAppliction and an employee must be logged in. Otherwise a
 * RuntimeException is thrown and process() is never reached.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetClinicScheduleList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetClinicScheduleList";

    public GetClinicScheduleList(Context context) {
        super(context);
    }
    /**
     * Although it shares the class name, this has a void return type, so it is an ordinary method
     * and must be called on an instance built with the constructor above.
     */
    public void GetClinicScheduleList(int Enabled, RequestCallBack callBack) {
        setRequestCallBack(callBack);

        if (mContext == null || !(mContext.getApplicationContext() instanceof MdgAppliction)) {
            throw new RuntimeException("please create MdgAppliction !!!");
        }
        MdgAppliction app = (MdgAppliction) mContext.getApplicationContext();
        if (app == null) {
            return;
        }
        if (app.getLoginEmployee() == null) {
            // Login is checked after the callback is registered, so a throw here leaves the
            // callback set but no request started.
            throw new RuntimeException("please login ");
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Enabled", Enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Enabled is sent as the given int unchanged; for example, 1 gives {"Enabled":1}.
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
