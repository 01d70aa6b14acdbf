/*
 * Requests the labels attached to one patient. The ID is sent as plain decimal text rather than
 * JSON. The callback is stored before process() runs.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetPatientLabelList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetPatientLabelList";

    public GetPatientLabelList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * For example, patientId 9 becomes the query data "9".
     */
    public void request(int patientId, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);

        getRequestData().setQueryData(patientId + "");
        process();
    }
}
