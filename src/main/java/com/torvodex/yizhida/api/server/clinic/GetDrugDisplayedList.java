/*
 * Requests the displayed drug list for a drug type and small type through ClinicRequest, storing
 * the callback and JSON query before process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugDisplayedList extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugDisplayedList";

    public GetDrugDisplayedList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getDrugTypeList(int drugType, int drugSmallType, RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);

        JSONObject jsonObject = new JSONObject();
        try {
            // Both values go as JSON numbers under DrugType and DrugTypeSmall, so 1 and 3 give
            // {"DrugType":1,"DrugTypeSmall":3}. A put failure is only printed.
            jsonObject.put("DrugType", drugType);
            jsonObject.put("DrugTypeSmall", drugSmallType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());

        process();
    }

}
