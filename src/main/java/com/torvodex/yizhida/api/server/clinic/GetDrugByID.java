/*
 * Looks up a single drug by id through ClinicRequest.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugByID extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugByID";

    public GetDrugByID(Context context) {
        super(context);

    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getDrugByID(final int drugID, RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);

        // The query data is the bare decimal id, not a JSON object, so drug 15 is sent as the text
        // 15.
        getRequestData().setQueryData(String.valueOf(drugID));

        process();
    }

}
