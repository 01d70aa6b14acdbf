/*
 * Sends an outpatient visit's pending charge items to the server. The list is serialized with Gson
 * and wrapped with the visit ID into one JSON query. That query is stored on the inherited request
 * data and handed to process(), and getFunctionName supplies the fixed function name.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门诊待收费项目
 */
public class SaveChargeItemForOV extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveChargeItemForOV";

    public SaveChargeItemForOV(Context context) {
        super(context);
    }

    public void saveChargeItemForOV(int visitID, List<ChargeItem> chargeItems,RequestCallBack requestCallBack) {
        // A null list returns before the callback is registered, so no request goes out.
        if (null == chargeItems) {
            return;
        }
        setRequestCallBack(requestCallBack);
        JSONObject queryObject = new JSONObject();
        try {
            String json = GsonUtils.getGson().toJson(chargeItems);
            JSONArray jsonArray = new JSONArray(json);
            queryObject.put("VisitID", visitID);
            queryObject.put("ChargeItemList", jsonArray);
        } catch (JSONException e) {
            // If building the JSON fails, the error is only printed and the partly filled query is
            // still sent.
            e.printStackTrace();
        }
        getRequestData().setQueryData(queryObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
