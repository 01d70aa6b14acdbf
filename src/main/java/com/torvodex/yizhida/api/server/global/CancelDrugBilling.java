/*
 * Cancels a drug billing: request() stores the callback, packs the clinic, provider and billing
 * IDs and the cancel reason into a JSON object, stores its text as the query data, then calls
 * process(). getFunctionName() gives the base class the name "CancelDrugBilling".
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelDrugBilling extends GlobalRequest {
    private static final String FUNCTION_NAME = "CancelDrugBilling";

    public CancelDrugBilling(Context mContext) {
        super(mContext);
    }

    public void request(String cancelReason, int clinicID, int providerID, int billingID, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject data = new JSONObject();
        try {
            data.put("ClinicID", clinicID);
            data.put("ProviderID", providerID);
            data.put("BillingID", billingID);
            // If cancelReason is null, Android's JSONObject.put removes the CancelReason key
            // instead of storing a null value.
            data.put("CancelReason", cancelReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(data.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
