/*
 * Sends a GetWarehouseOrderByHeHui call. request() registers the callback, builds a JSON object
 * from the clinic, provider and billing IDs, stores its text as the query data and calls
 * process(). The payload has the same three keys as GetEvaluation and PayDrugBillingByShopCart,
 * and only the function name differs.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetWarehouseOrderByHeHui extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetWarehouseOrderByHeHui";

    public GetWarehouseOrderByHeHui(Context context) {
        super(context);
    }

    public void request(int clinicID, int providerID, int billingID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClinicID", clinicID);
            jsonObject.put("ProviderID", providerID);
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
