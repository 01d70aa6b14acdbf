package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the patient evaluation result
 * Function name: GetInquiryEvaluation
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetInquiryEvaluation extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetInquiryEvaluation";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetInquiryEvaluation(Context context) {
        super(context);
    }


    /**
     * Get the evaluation of a billing
     *
     * @param billingId billing id
     * @param callBack RequestCallBack
     */
    public void getInquiryEvaluation(int billingId, RequestCallBack callBack) {
        // The callback is set before the query data and before process() runs.
        setRequestCallBack(callBack);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        // Request data
        JSONObject jsonData = new JSONObject();
        try {
            // JSON keys are case-sensitive; this one is "billingID" with a lower-case b, unlike
            // the "BillingID" key of other requests here.
            jsonData.put("billingID", billingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonData.toString());

        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
