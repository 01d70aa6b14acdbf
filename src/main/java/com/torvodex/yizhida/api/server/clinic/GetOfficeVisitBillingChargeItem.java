package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get any charge item information through chargeAutoId.
 * Function name：GetOfficeVisitBillingChargeItem
 *
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetOfficeVisitBillingChargeItem extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetOfficeVisitBillingChargeItem";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetOfficeVisitBillingChargeItem(Context context) {
        super(context);
    }


    /**
     * Get any charge item information through chargeAutoId.
     *
     * @param chargeAutoId the  id of charge item
     * @param callBack     RequestCallBack
     */
    public void getOfficeVisitBillingChargeItem(int chargeAutoId, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonData = new JSONObject();

        try {
            // ChargeAutoID is sent as a JSON number. With a literal key and an int value put()
            // does not fail, so the catch only logs.
            jsonData.put("ChargeAutoID", chargeAutoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text must be set as query data before process() runs.
        getRequestData().setQueryData(jsonData.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
