/*
 * Sends a GetDrugInventoryTempList clinic request for one clinic. The method stores the callback,
 * sets a JSON query holding only the clinic ID on the request data, and then calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：获取临时取药列表
 */

public class GetDrugInventoryTempList extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugInventoryTempList";

    public GetDrugInventoryTempList(Context context) {
        super(context);
    }

    /**
     * 获取临时取药列表
     *
     * @param clinicID        机构ID
     * @param requestCallBack
     */
    public void getList(int clinicID, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject queryDataObject = new JSONObject();
        try {
            // ClinicID is sent as a JSON number, so clinicID 8 gives {"ClinicID":8}.
            queryDataObject.put("ClinicID", clinicID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(queryDataObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
