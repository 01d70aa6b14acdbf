package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Query the number of follow-ups
 * Function name: GetFollowupCount
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetFollowupCount extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetFollowupCount";

    /**
     * Create an instance.
     *
     * @param context Current context
     */
    public GetFollowupCount(Context context) {
        super(context);
    }


    /**
     * Query the number of follow-ups of a patient in a clinic
     *
     * @param patientId Patient id
     * @param clinicId Clinic id
     * @param callBack RequestCallBack
     */
    public void getFollowupCount( int patientId, int clinicId, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // Request data
        JSONObject jsonData = new JSONObject();
        try {
            // Both ids are sent as JSON numbers and always present; a zero id goes out as 0 rather
            // than being left out.
            jsonData.put("PatientID", patientId);
            jsonData.put("ClinicID", clinicId);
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
