package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * Obtain the list of charge items
 * Function name: GetFeeTypeList
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetFeeTypeList extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetFeeTypeList";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetFeeTypeList(Context context) {
        super(context);
    }


    /**
     * Obtain the list of fee types.
     *
     * @param callBack RequestCallBack
     */
    public void getFeeTypeList(RequestCallBack callBack) {
        // No query data is set here; the caller passes nothing but the callback.
        setRequestCallBack(callBack);

        process();
    }

    @Override
    protected String getFunctionName() {
        // This string names the server function the request calls.
        return FUNCTION_NAME;
    }
}
