/*
 * Requests the diagnosis tags of one patient. The ID is sent as bare decimal text, not JSON, so 12
 * becomes "12". The callback is stored before process() runs the request.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetPatientDiagnosisTagList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetPatientDiagnosisTagList";

    public GetPatientDiagnosisTagList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getPatientDiagnosisTagList(int patientId, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);

        getRequestData().setQueryData(patientId + "");
        process();
    }
}
