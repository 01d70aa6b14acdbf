/*
 * Builds the UpdateChargeItemResultFileByCheck request, tying a billing entry and one of its
 * charge items to a list of file IDs, an e-signature file ID and a remark. request converts the ID
 * list, puts all five fields into one JSON object, sets it as the query data and then calls
 * process.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 电子签名 锁定检查单
 * </pre>
 */

public class UpdateChargeItemResultFileByCheck extends ClinicRequest {

    private static final String FUNCTION_NAME = "UpdateChargeItemResultFileByCheck";

    public UpdateChargeItemResultFileByCheck(Context context) {
        super(context);
    }

    public void request(int autoId, int chargeItemAutoId, List<String> documentIds,
                        int signId, String remark, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();

        try {
            // The list is converted before any key is put, so a null or unparseable list makes
            // JSONArray throw and leaves {} as the payload. Otherwise a list such as ["a1","b2"]
            // nests as a real array.
            String listString = GsonUtils.getGson().toJson(documentIds);
            JSONArray documentIdList = new JSONArray(listString);

            // autoId is the value sent as BillingID.
            queryDataObject.put("BillingID", autoId);
            queryDataObject.put("ChargeItemAutoID", chargeItemAutoId);
            queryDataObject.put("FileIDList", documentIdList);
            queryDataObject.put("EsignatureFileID", signId);
            queryDataObject.put("Remark", remark);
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
