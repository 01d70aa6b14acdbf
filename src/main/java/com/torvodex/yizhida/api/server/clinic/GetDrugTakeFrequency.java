/*
 * Requests drug intake frequencies with no filters. getDrugTakeFrequency registers the callback,
 * sets the query data to an empty string rather than a JSON object, and then calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugTakeFrequency extends ClinicRequest {

    private final static String FUNCTION_NAME="GetDrugTakeFrequency";

    public GetDrugTakeFrequency(Context context) {
        super(context);
    }

    public void getDrugTakeFrequency(RequestCallBack requestCallBack){
        setRequestCallBack(requestCallBack);
        getRequestData().setQueryData("");
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
