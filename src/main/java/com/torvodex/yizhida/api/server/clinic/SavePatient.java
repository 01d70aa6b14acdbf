/*
 * Saves a patient by sending the Patient object, serialized whole by Gson, as the query data; the
 * callback is registered before process() runs.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.util.GsonUtils;

/**
 * 保存患者信息, 返回保存后的患者
 */
public class SavePatient extends ClinicRequest {
    private static final String FUNCTION_NAME = "SavePatient";

    public SavePatient(Context context) {
        super(context);
    }

    public void savePatient(Patient patient, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // Unlike the map-based requests, the patient's own fields are the top level of the JSON.
        getRequestData().setQueryData(GsonUtils.getGson().toJson(patient));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
