/*
 * Deletes one clinic schedule entry by its ID. Before anything is sent, the application context
 * must be an MdgAppliction with a logged-in employee, and a RuntimeException is thrown otherwise.
 * The query data is then the schedule ID as plain text, passed to process under the
 * RemoveClinicSchedule function name.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title: 删除排班
 */
public class RemoveClinicSchedule extends ClinicRequest {
    private final static String FUNCTION_NAME = "RemoveClinicSchedule";

    public RemoveClinicSchedule(Context context) {
        super(context);
    }

    public void removeClinicSchedule(int scheduleId,  RequestCallBack callBack){
        setRequestCallBack(callBack);
        // A null context or a different Application subclass fails here, before the cast below is
        // reached. The callback has already been set by this point.
        if (mContext == null || !(mContext.getApplicationContext() instanceof MdgAppliction)) {
            throw new RuntimeException("please create MdgAppliction !!!");
        }
        MdgAppliction app = (MdgAppliction) mContext.getApplicationContext();
        if (app == null) {
            return;
        }
        if (app.getLoginEmployee() == null) {
            throw new RuntimeException("please login ");
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ScheduleID",String.valueOf(scheduleId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(String.valueOf(scheduleId));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
