/*
 * Sends a visit ID with template, charge and drug ID lists to update an office visit. request
 * registers the callback and converts each Integer list to a JSON array through Gson. It builds
 * the body, choosing whether template IDs are included, then stores it and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOfficeVisitByTemplate extends ClinicRequest {

    /**
     *  从模板中创建病例单
     */

    private static final String FUNCTION_NAME = "UpdateOfficeVisitByTemplate";


    public UpdateOfficeVisitByTemplate(Context context) {
        super(context);
    }

    public void request(int VisitID, ArrayList<Integer> templateidlist, ArrayList<Integer> chargeautoidlist,
                        ArrayList<Integer> drugidlist, RequestCallBack requestCallBack) {

        setRequestCallBack(requestCallBack);

        JSONObject parentJsonObject = new JSONObject();
        try {
            // All three lists are converted before the check below, so templateidArray is built
            // even when it is not sent.
            JSONArray templateidArray = new JSONArray(GsonUtils.getGson().toJson(templateidlist));
            JSONArray chargeidArray = new JSONArray(GsonUtils.getGson().toJson(chargeautoidlist));
            JSONArray drugidArray = new JSONArray(GsonUtils.getGson().toJson(drugidlist));
            parentJsonObject.put("VisitID", VisitID);
            // Template IDs are sent only when both the charge and drug lists are empty. For
            // example, templates [3] with charges [] and drugs [] sends all three lists, while
            // charges [7] leaves out TemplateIDList.
            if (chargeautoidlist.size() == 0 && drugidlist.size() == 0) {
                parentJsonObject.put("TemplateIDList", templateidArray);
            }
            // The charge and drug arrays are always sent, even when they are empty.
            parentJsonObject.put("ChargeAutoIDList", chargeidArray);
            parentJsonObject.put("DrugAutoIDList", drugidArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(parentJsonObject.toString());

        process();

    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

}
