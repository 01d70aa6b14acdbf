/*
 * Requests the drug usage list for one type. getDrugUsageList sets the callback, wraps the id
 * under TypeID in a JSON object, stores the object's text as query data and then calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugUsageList extends ClinicRequest {

    private final static String FUNCTION_NAME="GetDrugUsageList";

    public GetDrugUsageList(Context context) {
        super(context);
    }

    public void getDrugUsageList(String typeName,int typeId, RequestCallBack requestCallBack){
        setRequestCallBack(requestCallBack);

        JSONObject jsonObject = new JSONObject();
        try {
            // Only the id is sent; typeName does not appear in the query.
            jsonObject.put("TypeID",typeId);
        } catch (JSONException e) {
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
