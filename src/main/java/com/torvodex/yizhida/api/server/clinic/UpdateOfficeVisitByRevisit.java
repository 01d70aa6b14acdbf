/*
 * Asks the server to update one office visit from another. updateOfficeVisitByRevisit registers
 * the callback and sends both visit IDs and the OnlyPrescription flag as JSON, then calls
 * process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOfficeVisitByRevisit extends ClinicRequest {

    /**
     * 从复诊单获取复诊信息
     */

    private static final String FUNCTION_NAME = "UpdateOfficeVisitByRevisit";


    public UpdateOfficeVisitByRevisit(Context context) {
        super(context);
    }

    public void updateOfficeVisitByRevisit(int NewId, int OldId, boolean OnlyPrescription, RequestCallBack requestCallBack) {

        setRequestCallBack(requestCallBack);

        JSONObject parentJsonObject = new JSONObject();
        try {
            // NewId goes under OPIDNew and OldId under OPIDOld, so swapping the arguments swaps
            // the visits.
            parentJsonObject.put("OPIDNew", NewId);
            parentJsonObject.put("OPIDOld", OldId);
            // The flag is sent as a JSON true or false.
            parentJsonObject.put("OnlyPrescription", OnlyPrescription);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(parentJsonObject.toString());

        // process() follows setQueryData so that the stored body is complete.
        process();

    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

}
