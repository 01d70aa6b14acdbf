/*
 * Builds the UpdateDrugDisplayed request, sending one drug's ID and a displayed flag. The callback
 * is stored first, the two fields are put into a JSON object that becomes the query data, and
 * process is called last.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDrugDisplayed extends ClinicRequest {
    private static final String FUNCTION_NAME = "UpdateDrugDisplayed";

    public UpdateDrugDisplayed(Context context){
        super(context);
    }

    public void updateDrugDisplayed(int drugId, boolean isDisplayed, RequestCallBack requestCallBack){

        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {
            // Both values keep their JSON types: DrugID as a number and Displayed as true or
            // false, not as strings.
            queryDataObject.put("DrugID",drugId);
            queryDataObject.put("Displayed",isDisplayed);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(queryDataObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
