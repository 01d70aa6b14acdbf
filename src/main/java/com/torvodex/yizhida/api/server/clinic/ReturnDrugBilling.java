/*
 * Builds the payload for returning drugs on a billing and sends it: the billing ID and the drug,
 * charge-item and payment lists go into one map, which Gson turns into the query data before
 * process() is called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.PaymentBase;
import com.torvodex.yizhida.bean.ReturnRecord;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 售药退药: 退回药品和收费项目, 按收款方式退款
 */
public class ReturnDrugBilling extends ClinicRequest {
    private static final String FUNCTION_NAME = "ReturnDrugBilling";

    public ReturnDrugBilling(Context context) {
        super(context);
    }

    public void returnDrugBilling(int billingID, ArrayList<ReturnRecord> drugList, ArrayList<ChargeItem> chargeItemList,
                                  RequestCallBack callBack, ArrayList<PaymentBase> paymentList) {
        setRequestCallBack(callBack);
        HashMap<String, Object> query = new HashMap<>();
        query.put("BillingID", billingID);
        query.put("DrugList", drugList);
        query.put("ChargeItemList", chargeItemList);
        query.put("PaymentList", paymentList);
        // Gson writes the map as a JSON object; key order follows HashMap iteration, not the order
        // of the put calls.
        getRequestData().setQueryData(GsonUtils.getGson().toJson(query));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
