/*
 * Serializes an appointment to a Gson tree, adds the IsPlus flag beside its fields and sends the
 * result; the two-argument overload sends it with IsPlus false.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.util.GsonUtils;

/**
 * 保存预约 (挂号), 返回保存后的预约
 */
public class SaveAppointment extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveAppointment";

    public SaveAppointment(Context context) {
        super(context);
    }

    /**
     * @param isPlus 是否加号 (插队)
     */
    public void saveAppointment(AppointmentInfo appointment, boolean isPlus, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // appointment must not be null: Gson turns null into JsonNull, and getAsJsonObject then
        // throws instead of building a request.
        JsonObject query = GsonUtils.getGson().toJsonTree(appointment).getAsJsonObject();
        // Adding IsPlus to the tree, rather than to a wrapper object, keeps it at the same level
        // as the appointment's own fields.
        query.addProperty("IsPlus", isPlus);
        getRequestData().setQueryData(query.toString());
        process();
    }

    public void saveAppointment(AppointmentInfo appointment, RequestCallBack callBack) {
        saveAppointment(appointment, false, callBack);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
