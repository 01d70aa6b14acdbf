/*
 * Requests one page of a clinic's drug billings, filtered by billing status. The status enum is
 * converted with getValue(). The clinic ID, status, page index and page size go into a JSON
 * object, which is stored as the query data before process() runs.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.PurchaseOrderBillingStatusEnum;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugBillingListGlobal extends GlobalRequest {
    /**
     * This function name leaves out the Global suffix that the class name has.
     */
    private static final String FUNCTION_NAME = "GetDrugBillingList";

    public GetDrugBillingListGlobal(Context mContext) {
        super(mContext);
    }

    /**
     * @param clinicId      ClinicID 当前诊所id
     * @param billingStatus BillingStatus 订单状态
     * @param pageIndex     PageIndex 页码
     * @param pageSize      PageSize 条数
     */
    public void request(int clinicId, PurchaseOrderBillingStatusEnum billingStatus, int pageIndex, int pageSize, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject data = new JSONObject();
        try {
            data.put("ClinicID", clinicId);
            // A null billingStatus throws NullPointerException here, after the callback is stored
            // but before any query data is set.
            data.put("BillingStatus", billingStatus.getValue());
            data.put("PageIndex", pageIndex);
            data.put("PageSize", pageSize);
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
