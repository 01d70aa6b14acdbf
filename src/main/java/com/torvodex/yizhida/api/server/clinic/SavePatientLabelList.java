/*
 * Builds the SavePatientLabelList request, which sends one patient's ID and the label IDs to save
 * for that patient. request stores the callback, puts PatientID and a LabelIDs array into a JSON
 * object, sets that JSON as the query data and then calls process, so the payload is in place
 * before process runs.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.util.Log;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 修改患者标签
 * </pre>
 */

public class SavePatientLabelList extends ClinicRequest {
    private static final String FUNCTION_NAME = "SavePatientLabelList";

    public SavePatientLabelList(Context context) {
        super(context);
    }

    public void request(int patientId, ArrayList<Integer> labelIdList, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {
            queryDataObject.put("PatientID", patientId);
            // The list goes to JSON text with Gson and is parsed back, so LabelIDs is sent as a
            // real array, e.g. [4,7], not the quoted string "[4,7]". A null list gives the text
            // null, which JSONArray rejects, so only PatientID is sent.
            String listString = GsonUtils.getGson().toJson(labelIdList);
            JSONArray array = new JSONArray(listString);
            queryDataObject.put("LabelIDs", array);

        } catch (JSONException e) {
            // The failure is only logged, and the request still goes out with whatever keys were
            // put before it.
            Log.e("BaseRequest", "SavePatientLabelList: ", e);
        }
        getRequestData().setQueryData(queryDataObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
