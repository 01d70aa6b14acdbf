/*
 * Sends a request with no parameters to the server function GetChargeItemListByTakeType. The query
 * data is the empty JSON object {}, set after the callback is registered and before process() is
 * called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONObject;

public class GetChargeItemListByTakeType extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetChargeItemListByTakeType";

    public GetChargeItemListByTakeType(Context context) {
        super(context);
    }

    public void getChargeItemListByTakeType(RequestCallBack callBack){
        setRequestCallBack(callBack);
        // No keys are added, so no JSONException can arise and no try block is needed.
        JSONObject jsonObject = new JSONObject();
        getRequestData().setQueryData( jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
