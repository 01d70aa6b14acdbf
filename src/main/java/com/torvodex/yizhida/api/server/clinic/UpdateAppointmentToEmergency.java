/*
 * Builds the UpdateAppointmentToEmergency request for one appointment ID, using
 * BaseRequest.QueryDataBuilder instead of a hand-built JSONObject. The callback is stored, the
 * built query data is set, and then process is called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.BaseRequest;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class UpdateAppointmentToEmergency extends ClinicRequest {

    private static final String FUNCTION_NAME = "UpdateAppointmentToEmergency";

    public UpdateAppointmentToEmergency(Context context) {
        super(context);
    }

    public void updateAppointment(int appointmentId, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);

        // The ID is put under OPID as a string, e.g. 57 becomes "57".
        String queryData = new BaseRequest.QueryDataBuilder()
                .putData("OPID", String.valueOf(appointmentId))
                .create();

        getRequestData().setQueryData(queryData);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

}
