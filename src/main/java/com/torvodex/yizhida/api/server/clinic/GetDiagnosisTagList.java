/*
 * Sends a paged, keyword-filtered diagnosis tag query for a doctor through ClinicRequest, storing
 * the callback and JSON query before process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDiagnosisTagList extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDiagnosisTagList";

    public GetDiagnosisTagList(Context context) {
        super(context);

    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * A null keyword becomes an empty string so the Keyword key is always present, since org.json
     * drops a key whose value is null. Ids and page go as JSON numbers, so doctor 3, keyword null
     * and page 1 give DoctorID 3, Keyword "" and PageIndex 1.
     */
    public void getDiagnosisTagList(int doctorId, String keyword, int pageIndex, RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);
        if (keyword == null) {
            keyword = "";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DoctorID", doctorId);
            jsonObject.put("Keyword", keyword);
            jsonObject.put("PageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

}
