/*
 * Queries the server function GetChargeItemForOV with a single TakeType string wrapped in a JSON
 * object. The callback is registered and the query data set before process() is called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetChargeItemForOV extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetChargeItemForOV";

    public GetChargeItemForOV(Context context) {
        super(context);
    }

    public void getChargeItemForOV(String takeType, RequestCallBack callBack){
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null takeType sends the
            // empty object {}.
            jsonObject.put("TakeType", takeType);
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
