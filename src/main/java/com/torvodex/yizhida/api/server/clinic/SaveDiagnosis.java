/*
 * Saves the diagnoses of one visit: the visit ID and the diagnosis list go into a map that Gson
 * serializes as the query data before process() sends it.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Diagnosis;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 保存一次就诊的诊断
 */
public class SaveDiagnosis extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveDiagnosis";

    public SaveDiagnosis(Context context) {
        super(context);
    }

    public void saveDiagnosis(int visitID, ArrayList<Diagnosis> diagnosisList, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        HashMap<String, Object> query = new HashMap<>();
        query.put("VisitID", visitID);
        // The list is passed whole; Gson serializes its elements inside the DiagnosisList entry.
        query.put("DiagnosisList", diagnosisList);
        getRequestData().setQueryData(GsonUtils.getGson().toJson(query));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
