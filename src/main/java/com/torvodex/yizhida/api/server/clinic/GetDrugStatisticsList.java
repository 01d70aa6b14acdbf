/*
 * Requests the drug statistics list with no parameters. getDrugStatisticsList registers the
 * callback before process() and leaves the query data untouched, while getFunctionName supplies
 * the fixed name through the overridden base hook.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugStatisticsList extends ClinicRequest {

    private final static String FUNCTION_NAME="GetDrugStatisticsList";


    public GetDrugStatisticsList(Context context) {
        super(context);
    }


    public void getDrugStatisticsList(RequestCallBack requestCallBack){
        setRequestCallBack(requestCallBack);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
