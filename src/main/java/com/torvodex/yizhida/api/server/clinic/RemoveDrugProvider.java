/*
 * Deletes a drug provider by sending its ID as plain-text query data. The callback is registered
 * before process runs the RemoveDrugProvider function.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * @title: 删除药品厂商
 */
public class RemoveDrugProvider extends ClinicRequest {
    private final static String FUNCTION_NAME = "RemoveDrugProvider";

    public RemoveDrugProvider(Context context) {
        super(context);
    }


    public void request(
            /**
             * 药品厂商ID
             */
            int providerID,
            RequestCallBack callBack){
        setRequestCallBack(callBack);

        // String.valueOf turns an ID of 42 into the query text "42", with no JSON wrapper.
        getRequestData().setQueryData(String.valueOf(providerID));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
