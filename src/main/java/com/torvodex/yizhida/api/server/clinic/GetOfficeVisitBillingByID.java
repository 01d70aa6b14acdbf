package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * Inquires about the data of a bill by its ID
 * Function name: GetOfficeVisitBillingByID
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetOfficeVisitBillingByID extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetOfficeVisitBillingByID";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetOfficeVisitBillingByID(Context context) {
        super(context);
    }


    /**
     * Query a billing by its ID.
     *
     * @param patientID id sent as the query data
     * @param callBack RequestCallBack
     */
    public void request(long patientID, RequestCallBack callBack) {
        // The query data is the bare id as decimal text, not JSON: 42 goes out as "42".
        setRequestCallBack(callBack);


        // Request data
        getRequestData().setQueryData(String.valueOf(patientID));

        // process() runs only after the query data is set.
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
