package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.util.Log;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Query a collection of inspection items
 * Function name: GetOfficeVisitBillingChargeItemSetList
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetOfficeVisitBillingChargeItemSetList extends ClinicRequest{

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetOfficeVisitBillingChargeItemSetList";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetOfficeVisitBillingChargeItemSetList(Context context) {
        super(context);
    }

    /**
     * Query a collection of inspection items
     *
     * @param patientID patient id
     * @param isPatientUse sends UseStatus -1 when true, 0 otherwise
     * @param callBack RequestCallBack
     */
    public void request( int patientID, boolean isPatientUse, RequestCallBack callBack) {
        setRequestCallBack(callBack);

        // Request data
        JSONObject jsonData = new JSONObject();

        // PatientID is always sent as a JSON number.
        try{
            jsonData.put("PatientID", patientID);
            // true is sent as UseStatus -1 and false as 0, so the server never receives a boolean
            // here.
            jsonData.put("UseStatus",isPatientUse ? -1 : 0);
        } catch (JSONException e) {
            Log.e("BaseRequest", "GetClinicSettingLabelList: ", e);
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
