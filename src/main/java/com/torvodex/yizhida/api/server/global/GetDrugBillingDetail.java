/*
 * Fetches the details of one drug billing. It packs the clinic, provider and billing IDs into a
 * JSON object, stores its text as the query data and calls process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取药品订单详细信息
 */
public class GetDrugBillingDetail extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetDrugBillingDetail";

    public GetDrugBillingDetail(Context mContext) {
        super(mContext);
    }

    /**
     * @param clinicId   ClinicID 当前诊所id
     * @param providerId ProviderID 供应商id
     * @param billingId  BillingID 单据id
     */
    public void request(int clinicId, int providerId, int billingId, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject data = new JSONObject();
        try {
            data.put("ClinicID", clinicId);
            data.put("ProviderID", providerId);
            // With a non-null key and an int value, put does not throw, so the catch only logs.
            // The result looks like {"ClinicID":1,"ProviderID":2,"BillingID":3}.
            data.put("BillingID", billingId);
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
