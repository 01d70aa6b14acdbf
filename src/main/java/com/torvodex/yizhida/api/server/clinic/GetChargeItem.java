/*
 * Requests a single charge item from the server function GetChargeItem by sending LabID and
 * ChargeID in a JSON query. The two-argument overload delegates to the three-argument one with
 * LabID 0. Both paths therefore register the callback, set the query data and call process() in
 * the same order.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetChargeItem extends ClinicRequest{
    private static final String FUNCTION_NAME = "GetChargeItem";

    public GetChargeItem(Context context) {
        super(context);
    }

    public void getChargeItem(int chargeId, RequestCallBack callBack){
        // LabID defaults to 0 here, so getChargeItem(7, cb) sends {"LabID":0,"ChargeID":7}.
        getChargeItem(0, chargeId, callBack);
    }

    public void getChargeItem(int labId, int chargeId, RequestCallBack callBack){
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LabID", labId);
            jsonObject.put("ChargeID", chargeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData( jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
