/*
 * Submits a drug sale: the sold drug records, extra charge items, billing ID and storehouse ID are
 * collected in a map, serialized with Gson and sent by process() after the callback is registered.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 售药: 提交售药单的药品和收费项目
 */
public class SaleDrug extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaleDrug";

    public SaleDrug(Context context) {
        super(context);
    }

    public void saleDrug(ArrayList<SaleRecord> drugList, ArrayList<ChargeItem> chargeItemList, int billingID, String storehouseID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        HashMap<String, Object> query = new HashMap<>();
        query.put("DrugList", drugList);
        query.put("ChargeItemList", chargeItemList);
        query.put("BillingID", billingID);
        // The same storehouseID is sent twice, under StoreID and under StorehouseID.
        query.put("StoreID", storehouseID);
        query.put("StorehouseID", storehouseID);
        getRequestData().setQueryData(GsonUtils.getGson().toJson(query));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
