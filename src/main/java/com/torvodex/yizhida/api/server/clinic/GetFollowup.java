package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get an information about follow-up visits
 * Function name: GetFollowup
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetFollowup extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetFollowup";

    /**
     * Create an instance.
     *
     * @param context Current context
     */
    public GetFollowup(Context context) {
        super(context);
    }


    /**
     * Query a follow-up by its ID.
     *
     * @param followupId follow-up ID
     * @param callBack RequestCallBack
     */
    public void getFollowup( int followupId, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // Request data
        JSONObject jsonData = new JSONObject();
        try {
            // FollowupID is sent as a JSON number. With a literal key and an int value put() does
            // not fail, so the catch only logs.
            jsonData.put("FollowupID", followupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonData.toString());

        // process() runs after the query data is set, so the request carries the FollowupID.
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }


}
