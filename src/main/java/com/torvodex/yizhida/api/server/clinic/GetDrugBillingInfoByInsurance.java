/*
 * Passes a caller-built query string through ClinicRequest unchanged, but only when an employee is
 * logged in.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;

public class GetDrugBillingInfoByInsurance extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugBillingInfoByInsurance";

    public GetDrugBillingInfoByInsurance(Context context) {
        super(context);

    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * The cast throws ClassCastException unless the application is a MedicalApplication. With no
     * logged-in employee, the method returns after setting the callback but before the query data
     * or process(), so nothing is sent. The employee itself is not added to the query.
     */
    public void getOfficeVisitBillingList(String queryData, RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);
        MedicalApplication application = (MedicalApplication) mContext.getApplicationContext();
        final Employee mLoginEmployee = application.getLoginEmployee();
        if (mLoginEmployee == null) {
            return;
        }

        getRequestData().setQueryData(queryData);

        process();
    }

}
