/*
 * Asks the server function GetClinicProviderList for providers in one of two ways, and both
 * methods share that function name. request sends only the provider type's value as bare text,
 * while getProviderList sends a JSON object holding ClinicID. Either way, the callback is
 * registered before the query data is set and process() is called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.ProviderType;

import org.json.JSONException;
import org.json.JSONObject;

public class GetClinicProviderListClinic extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetClinicProviderList";

    public GetClinicProviderListClinic(Context context) {
        super(context);
    }

    public void request( ProviderType providertype, RequestCallBack callBack){
        setRequestCallBack(callBack);
        // providertype must not be null, since getValue() is called on it. A value of 2 is sent as
        // the text "2", not as JSON.
        getRequestData().setQueryData(String.valueOf(providertype.getValue()));
        process();
    }
    public void getProviderList(int clinicID, RequestCallBack callBack){
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // clinicID is sent as a JSON number with no range check.
            jsonObject.put("ClinicID", clinicID);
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
