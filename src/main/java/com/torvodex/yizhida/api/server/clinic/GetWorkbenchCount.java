/*
 * Requests the per-category item counts for the logged-in employee. The query data is only the
 * employee ID as text, not JSON, so a logged-in employee must exist before requestCount is called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * @title: 种类对应的条数
 */
public class GetWorkbenchCount extends ClinicRequest {
    public GetWorkbenchCount(Context context) {
        super(context);
    }

    public void requestCount(RequestCallBack callback){
        setRequestCallBack(callback);
        getRequestData().setQueryData(MedicalApplication.sInstance.getLoginEmployee().getEmployeeID()+"");
        process();
    }

    @Override
    protected String getFunctionName() {
        return "GetWorkbenchCount";
    }
}
