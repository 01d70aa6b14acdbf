/*
 * Sends a GetInvoiceUrlByHeHui call for one billing order: request() registers the callback, uses
 * the order ID string itself as the query data and calls process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetInvoiceUrlByHeHui extends GlobalRequest {

    private final static String FUNCTION_NAME = "GetInvoiceUrlByHeHui";

    public GetInvoiceUrlByHeHui(Context context) {
        super(context);
    }

    public void request(String billingOrderId, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // The ID is passed through unchanged, with no JSON wrapping and no null or empty check.
        getRequestData().setQueryData(billingOrderId);

        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
