/*
 * Sends a clinic's receiver contact to the server under the function name UpdateClinicReceiver.
 * request() sets the callback, builds a JSON object from the clinic id, phone and name, stores its
 * text as the query data and calls process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateClinicReceiver extends GlobalRequest {
    private final static String FUNCTION_NAME = "UpdateClinicReceiver";

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public UpdateClinicReceiver(Context context) {
        super(context);
    }


    /**
     * 修改诊所接收人信息
     * @param clinicId                  诊所ID
     * @param receiverPhone             接收人手机号
     * @param receiverName              接收人名称
     * @param requestCallback           请求回调
     */
    public void request(int clinicId, String receiverPhone, String receiverName, RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClinicID", clinicId);
            jsonObject.put("ReceiverPhone", receiverPhone);
            // The name goes out under the key Receiver, not ReceiverName. A null phone or name
            // drops that key from the JSON object.
            jsonObject.put("Receiver", receiverName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());
        process();
    }
}
