/*
 * Creates a renewal bill and requests prepayment data. The new-employee flag, employee id list,
 * year count and total fee are put in a map, serialized with Gson, and sent as query data before
 * process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 创建续费账单并取得微信预支付信息
 */
public class GetRenewalBillingPrepay extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetRenewalBillingPrepay";

    public GetRenewalBillingPrepay(Context context) {
        super(context);
    }

    public void getRenewalBillingPrepay(boolean isCreateNewEmployee, ArrayList<Integer> employeeIDList, int years, int totalFee, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // A Gson-serialized map writes the id list as a JSON array of numbers. A HashMap keeps no
        // insertion order, so the key order in the output is not fixed.
        HashMap<String, Object> query = new HashMap<>();
        query.put("IsCreateNewEmployee", isCreateNewEmployee);
        query.put("EmployeeIDList", employeeIDList);
        query.put("Years", years);
        query.put("TotalFee", totalFee);
        getRequestData().setQueryData(GsonUtils.getGson().toJson(query));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
