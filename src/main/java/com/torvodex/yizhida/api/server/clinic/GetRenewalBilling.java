/*
 * Looks up one renewal bill by its billing id, sent as JSON query data before process() is called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 续费账单 (支付状态)
 */
public class GetRenewalBilling extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetRenewalBilling";

    public GetRenewalBilling(Context context) {
        super(context);
    }

    public void getRenewalBilling(int billingID, RequestCallBack callBack) {
        // The callback must be registered before process(), which is the last step.
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike GetDrugSaleListByBilling, no billing type accompanies the id.
            jsonObject.put("BillingID", billingID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
