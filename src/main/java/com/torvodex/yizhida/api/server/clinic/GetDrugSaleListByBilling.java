/*
 * Fetches the drug sale lines of one bill, sending its billing id and a raw integer billing type
 * as JSON query data before process() runs.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一张售药账单的售药明细
 */
public class GetDrugSaleListByBilling extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugSaleListByBilling";

    public GetDrugSaleListByBilling(Context context) {
        super(context);
    }

    public void getDrugSaleListByBilling(int billingID, int billingType, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BillingID", billingID);
            // billingType is a plain int with no enum or range check, so any value is forwarded to
            // the service unchanged.
            jsonObject.put("BillingType", billingType);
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
