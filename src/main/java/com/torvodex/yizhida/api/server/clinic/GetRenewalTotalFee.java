/*
 * Asks for the total fee of renewing or activating employees, serializing the new-employee flag,
 * id list and year count with Gson as query data before process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 员工续费 (或激活) 的总费用
 */
public class GetRenewalTotalFee extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetRenewalTotalFee";

    public GetRenewalTotalFee(Context context) {
        super(context);
    }

    public void getRenewalTotalFee(boolean isCreateNewEmployee, ArrayList<Integer> employeeIDList, int years, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // Gson writes the Integer list as a JSON array; the key order follows the HashMap and is
        // not fixed.
        HashMap<String, Object> query = new HashMap<>();
        query.put("IsCreateNewEmployee", isCreateNewEmployee);
        query.put("EmployeeIDList", employeeIDList);
        // These are the same keys as GetRenewalBillingPrepay, except TotalFee.
        query.put("Years", years);
        getRequestData().setQueryData(GsonUtils.getGson().toJson(query));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
