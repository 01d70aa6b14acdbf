/*
 * Requests the clinic's provider list for one provider type. The type is passed as a single-key
 * JSON object whose value comes from ProviderType.getValue().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.ProviderType;

import org.json.JSONException;
import org.json.JSONObject;

public class GetClinicProviderListGlobal extends GlobalRequest {
    /**
     * This function name leaves out the Global suffix that the class name has.
     */
    private static final String FUNCTION_NAME = "GetClinicProviderList";

    public GetClinicProviderListGlobal(Context mContext) {
        super(mContext);
    }

    public void request(ProviderType providerType, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject data = new JSONObject();
        try {
            // A null providerType throws NullPointerException here, after the callback is stored
            // but before any query data is set.
            data.put("ProviderType", providerType.getValue());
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
