/*
 * Requests the clinic's setting labels from the server function GetClinicSettingLabelList, using
 * the current clinic's ID as bare text for the query data.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetClinicSettingLabelList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetClinicSettingLabelList";

    public GetClinicSettingLabelList(Context context) {
        super(context);
    }

    public void request(  RequestCallBack callBack){
        setRequestCallBack(callBack);
        // Reads the clinic from the global MedicalApplication.sInstance, so both it and
        // getClinic() must be non-null. An ID of 15 is sent as "15".
        getRequestData().setQueryData(String.valueOf(MedicalApplication.sInstance.getClinic().getClinicID()));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
