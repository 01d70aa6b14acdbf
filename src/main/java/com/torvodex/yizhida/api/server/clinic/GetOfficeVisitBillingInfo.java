package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * Get information of a medical care billing according to the identifier of medical care billing
 * Function name: GetOfficeVisitBillingInfo
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetOfficeVisitBillingInfo extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetOfficeVisitBillingInfo";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetOfficeVisitBillingInfo(Context context) {
        super(context);
    }


    /**
     * Get a medical care billing by its id.
     *
     * @param billingId  medical care billing id.
     * @param callBack RequestCallBack
     */
    public void getOfficeVisitBillingInfo(int billingId, RequestCallBack callBack) {
        // The query data is the bare id as decimal text, not JSON: billingId 305 goes out as
        // "305".
        setRequestCallBack(callBack);

        // Request data
        getRequestData().setQueryData(String.valueOf(billingId));

        // process() runs only after the query data is set.
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
