/*
 * Saves a drug provider by copying its ID, clinic ID and name into an org.json object and sending
 * that as the query data.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Provider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title: 保存药品厂商 (新增的供应商, 回复中是保存后的供应商)
 */
public class SaveDrugProvider extends ClinicRequest {
    private final static String FUNCTION_NAME = "SaveDrugProvider";

    public SaveDrugProvider(Context context) {
        super(context);
    }

    public void request(Provider provider, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // Only these three fields of Provider are sent; provider must not be null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProviderID", provider.getProviderID());
            jsonObject.put("ClinicID", provider.getClinicID());
            // org.json drops a key whose value is null, so a null name leaves ProviderName out of
            // the payload.
            jsonObject.put("ProviderName", provider.getProviderName());
        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with the keys added
            // before it.
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
