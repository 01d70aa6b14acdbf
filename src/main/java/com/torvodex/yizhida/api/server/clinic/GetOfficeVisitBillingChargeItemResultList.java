package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Query the inspection results list by barcode
 * Function name: GetOfficeVisitBillingChargeItemResultList
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetOfficeVisitBillingChargeItemResultList extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetOfficeVisitBillingChargeItemResultList";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetOfficeVisitBillingChargeItemResultList(Context context) {
        super(context);
    }


    /**
     * Query the inspection results of a lab by barcode
     *
     * @param labId    lab id
     * @param barcode  barcodeString
     * @param callBack RequestCallBack
     */
    public void getOfficeVisitBillingChargeItemResultList(int labId, String barcode, RequestCallBack callBack) {
        setRequestCallBack(callBack);


        // Request data
        JSONObject jsonData = new JSONObject();
        try {
            // LabID is always sent as a JSON number, with no sentinel for "none".
            jsonData.put("LabID", labId);
            // A null barcode removes the key from the JSON instead of sending null, so only LabID
            // reaches the server.
            jsonData.put("Barcode", barcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text becomes the query data before process() runs.
        getRequestData().setQueryData(jsonData.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
