/*
 * Sends a GetProviderByDrug call: request() registers the callback, sets the query data to the
 * product ID as decimal text and calls process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetProviderByDrug extends GlobalRequest {

    private final static String FUNCTION_NAME = "GetProviderByDrug";

    public GetProviderByDrug(Context context) {
        super(context);
    }

    public void request(int productId, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // String.valueOf turns product 208 into "208", and a negative ID keeps its minus sign.
        getRequestData().setQueryData(String.valueOf(productId));

        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

}
