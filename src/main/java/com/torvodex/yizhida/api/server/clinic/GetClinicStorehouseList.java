/*
 * Builds a fixed storehouse-list query and hands it to the inherited ClinicRequest flow.
 * getFunctionName supplies the name the base class reads, and getList stores the callback and the
 * query data before it calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetClinicStorehouseList extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetClinicStorehouseList";

    public GetClinicStorehouseList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * Takes no filters. Every call sends the same Keyword and Status values, so results cannot be
     * narrowed from here.
     */
    public void getList(RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);

        JSONObject data = new JSONObject();
        try {
            data.put("Keyword", "");
            data.put("Status", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(data.toString());
        process();
    }

}
