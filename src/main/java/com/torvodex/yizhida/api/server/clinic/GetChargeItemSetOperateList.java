/*
 * Requests the server function GetChargeItemSetOperateList with four integer identifiers,
 * BillingID, ParentID, LabID and ChargeID, packed into one JSON query. The callback is registered
 * first, the query data set next and process() called last.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.util.Log;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetChargeItemSetOperateList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetChargeItemSetOperateList";

    public GetChargeItemSetOperateList(Context context) {
        super(context);
    }

    /**
     * All four ids are sent exactly as passed, including 0 or negative values. The parameter names
     * start with a capital letter and match the JSON keys.
     */
    public void request(int BillingID,int ParentID,int LabID,int ChargeID, RequestCallBack callBack){
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BillingID", BillingID);
            jsonObject.put("ParentID", ParentID);
            jsonObject.put("LabID", LabID);
            jsonObject.put("ChargeID", ChargeID);
        } catch (JSONException e) {
            // A failed put is logged at error level, and the partial object is still sent.
            Log.e("BaseRequest", "GetClinicSettingLabelList: ", e);
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
