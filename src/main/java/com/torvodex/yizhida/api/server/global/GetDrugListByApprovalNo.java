/*
 * Lists the drugs at one provider and clinic that match an approval number. The three values go
 * into a JSON object as the query data before process() is called.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugListByApprovalNo extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetDrugListByApprovalNo";

    public GetDrugListByApprovalNo(Context mContext) {
        super(mContext);
    }

    public void request(int ClinicID, int ProviderID, String ApprovalNo, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject data = new JSONObject();
        try {
            data.put("ClinicID", ClinicID);
            data.put("ProviderID", ProviderID);
            // ApprovalNo is text. If it is null, put removes the key, and the JSON then holds only
            // ClinicID and ProviderID.
            data.put("ApprovalNo", ApprovalNo);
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
