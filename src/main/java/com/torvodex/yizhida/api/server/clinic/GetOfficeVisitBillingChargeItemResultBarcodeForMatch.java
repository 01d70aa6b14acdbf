package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.text.TextUtils;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lab scan barcode matching
 * Function name: GetOfficeVisitBillingChargeItemResultBarcodeForMatch
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetOfficeVisitBillingChargeItemResultBarcodeForMatch extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetOfficeVisitBillingChargeItemResultBarcodeForMatch";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetOfficeVisitBillingChargeItemResultBarcodeForMatch(Context context) {
        super(context);
    }


    /**
     * Match a scanned barcode
     *
     * @param barcode     barcodeString
     * @param createdTime created time
     * @param labId       lab id, may be empty
     * @param callBack    RequestCallBack
     */
    public void request(String barcode, Date createdTime, String labId, RequestCallBack callBack) {
        setRequestCallBack(callBack);

        // A null barcode becomes "", so the Barcode key is always present. put() with a null value
        // would drop the key instead.
        if (TextUtils.isEmpty(barcode)) {
            barcode = "";
        }

        // Time format
        SimpleDateFormat sdfSimple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        // Request data
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("Barcode", barcode);
            // A null createdTime throws NullPointerException, which the JSONException catch does
            // not handle. The time uses the device's default time zone.
            jsonData.put("CreatedTime", sdfSimple.format(createdTime));
            // LabID is sent only when non-empty, and as a JSON string, not a number.
            if (!TextUtils.isEmpty(labId)) {
                jsonData.put("LabID", labId);
            }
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
