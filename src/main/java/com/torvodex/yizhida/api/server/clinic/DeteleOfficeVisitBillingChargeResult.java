/*
 * Sends a lab ID and a barcode as one JSON object to the server function
 * DeteleOfficeVisitBillingChargeResult, to remove the charge results tied to that barcode. The
 * callback is set before the query is stored and process() runs.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除一组barcode的charge result
 */
public class DeteleOfficeVisitBillingChargeResult extends ClinicRequest {
    private static final String FUNCTION_NAME = "DeteleOfficeVisitBillingChargeResult";

    public DeteleOfficeVisitBillingChargeResult(Context context) {
        super(context);
    }

    /**
     * @param labID   标签ID
     * @param Barcode 条形码
     * @param back    回调
     */

    public void request(int labID, String Barcode, RequestCallBack back) {

        setRequestCallBack(back);

        JSONObject object = new JSONObject();
        try {
            object.put("LabID", labID);
            // org.json drops a key whose value is null, so a null Barcode leaves the query with
            // only LabID.
            object.put("Barcode", Barcode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(object.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
