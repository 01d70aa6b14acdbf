/*
 * Builds a drug type list query on the clinic request base, using the same function name as the
 * global variant. Both overloads set the callback, write DrugTypeSmall and DisplayedType into a
 * JSON object, store its text as query data and call process(). They differ only in how
 * DisplayedType is given.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugTypeListClinic extends ClinicRequest {

    private final static String FUNCTION_NAME = "GetDrugTypeList";

    public GetDrugTypeListClinic(Context context) {
        super(context);
    }

    public void getDrugTypeList(int typeId, boolean displayedType, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DrugTypeSmall", typeId);
            // true maps to 1 and false maps to 2. For example, typeId 7 with true gives
            // DrugTypeSmall 7 and DisplayedType 1.
            jsonObject.put("DisplayedType", displayedType ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    public void getDrugTypeList(int drugTypeSmall,int displayedType, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DrugTypeSmall", drugTypeSmall);
            // The int is sent unchanged, so callers can pass values other than 1 and 2, which the
            // boolean overload cannot produce.
            jsonObject.put("DisplayedType", displayedType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
