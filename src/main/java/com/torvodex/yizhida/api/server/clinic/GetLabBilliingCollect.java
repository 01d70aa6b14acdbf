package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Query the overview of test invoice
 * Function name: GetLabBilliingCollect
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetLabBilliingCollect extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetLabBilliingCollect";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetLabBilliingCollect(Context context) {
        super(context);
    }


    /**
     * Query the overview of a test invoice.
     *
     * @param clinicId clinic id
     * @param billingId billing id
     * @param labId lab id
     * @param callBack RequestCallBack
     */
    public void getLabBilliingCollect(int clinicId, int billingId, int labId, RequestCallBack callBack) {
        setRequestCallBack(callBack);


        // Request data
        JSONObject requestJsonData = new JSONObject();
        try {
            // All three ids are always sent as JSON numbers; none is optional, and a zero id goes
            // out as 0.
            requestJsonData.put("ClinicID", clinicId);
            requestJsonData.put("BillingID", billingId);
            requestJsonData.put("LabID", labId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text becomes the query data before process() runs.
        getRequestData().setQueryData(requestJsonData.toString());

        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
