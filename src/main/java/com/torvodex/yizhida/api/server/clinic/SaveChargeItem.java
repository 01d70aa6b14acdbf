/*
 * Saves a charge item. The ChargeItem bean is serialized with Gson, parsed back into a JSONObject
 * and nested under the ChargeItem key, and the result is sent as query data under SaveChargeItem.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.util.GsonUtils;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title: 保存收费
 */
public class SaveChargeItem extends ClinicRequest {
    private final static String FUNCTION_NAME = "SaveChargeItem";

    public SaveChargeItem(Context context) {
        super(context);
    }


    public void saveChargeItem(
            /**
             * 保存收费.
             */
            ChargeItem chargeItem,
            RequestCallBack callBack) {
        // A null item returns before the callback is registered or anything is sent, so the caller
        // gets no response at all.
        if (chargeItem == null) return;
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            String feeString = GsonUtils.getGson().toJson(chargeItem);
            KLog.e("feeString : " + feeString);
            // Parsing the string back makes the item a nested object rather than an escaped JSON
            // string inside the outer object.
            jsonObject.put("ChargeItem", new JSONObject(feeString));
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
