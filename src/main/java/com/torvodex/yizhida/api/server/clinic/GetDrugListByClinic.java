/*
 * Sends a GetDrugListByClinic clinic request that takes no parameters. The method only registers
 * the callback and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugListByClinic extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugListByClinic";

    public GetDrugListByClinic(Context context) {
        super(context);
    }

    /**
     * 获得诊所的药物列表
     *
     * @param callBack
     */
    public void getDrugListByClinic(RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // Unlike the other requests here, this method never calls setQueryData before process().
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
