/*
 * Looks up one drug's information at a given provider. It puts the clinic, provider, drug and
 * product IDs into a JSON object as the query data, then calls process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *根据供应商获取药品信息
 */
public class GetDrugInfoByProvider extends GlobalRequest{
    private static final String FUNCTION_NAME = "GetDrugInfoByProvider";

    public GetDrugInfoByProvider(Context mContext) {
        super(mContext);
    }

    /**
     * Each parameter maps to a JSON key of the same name, so renaming a key here changes the
     * payload.
     */
    public void request(int ClinicID, int ProviderID, int DrugID, int ProductID, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject data = new JSONObject();
        try {
            data.put("ClinicID", ClinicID);
            data.put("ProviderID", ProviderID);
            data.put("DrugID", DrugID);
            data.put("ProductID", ProductID);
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
