/*
 * Builds and sends the request that saves a patient's lab charge items. request registers the
 * callback, then gathers the clinic and doctor IDs, the Patient bean, the ChargeItem list and the
 * cashier into one JSON object. It passes that object as a string to the inherited request data
 * and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLabBillingByEmployee extends ClinicRequest {


    /**
     * 保存收费项目
     */

    private static final String FUNCTION_NAME = "UpdateLabBillingByEmployee";

    public UpdateLabBillingByEmployee(Context context) {
        super(context);
    }

    public void request(int OPClinicID,int OPDoctorID, Patient patient,
                        ArrayList<ChargeItem> chargeItemList, int operatorid, String operatorname,
                        RequestCallBack requestCallBack) {

        setRequestCallBack(requestCallBack);



        JSONObject parentJsonObject = new JSONObject();
        try {
            parentJsonObject.put("OPClinicID", OPClinicID);
            parentJsonObject.put("OPDoctorID", OPDoctorID);
            // Gson writes the bean as a JSON string. The string is parsed again so that Patient
            // nests as an object and not as an escaped string.
            parentJsonObject.put("Patient",new JSONObject(GsonUtils.getGson().toJson(patient)));
            parentJsonObject.put("ItemList",new JSONArray(GsonUtils.getGson().toJson(chargeItemList)));
            // operatorid and operatorname go out under the Cashier and CashierName keys.
            parentJsonObject.put("Cashier", operatorid);
            parentJsonObject.put("CashierName", operatorname);

        } catch (JSONException e) {
            // When a put fails, the exception is only printed, and the body keeps the keys added
            // before it.
            e.printStackTrace();
        }

        getRequestData().setQueryData(parentJsonObject.toString());

        // process() comes after setQueryData so that it sees the finished body.
        process();

    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
