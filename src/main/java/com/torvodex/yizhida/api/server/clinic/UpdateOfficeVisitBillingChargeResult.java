/*
 * Sends an update that ties result records to one charge item. request registers the callback and
 * puts the charge ID, barcode, result ID list, operator and e-signature file ID into one JSON
 * body. It stores the body as query data and then calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.annotation.SuppressLint;
import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOfficeVisitBillingChargeResult extends ClinicRequest {

    /**
     * 更新收费项目的检验结果
     */

    private static final String FUNCTION_NAME = "UpdateOfficeVisitBillingChargeResult";


    public UpdateOfficeVisitBillingChargeResult(Context context) {
        super(context);
    }

    /**
     * userid and alias become OperatorID and OperatorName, and esignatureid becomes
     * EsignatureFileID. The argument order differs from the key order, so check positions when
     * calling.
     */
    public void request(int chargeautoid, String barcode, ArrayList<Integer> resultIdlist, int userid,
                        int esignatureid, String alias, RequestCallBack requestCallBack) {

        setRequestCallBack(requestCallBack);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        JSONObject parentJsonObject = new JSONObject();
        try {
            parentJsonObject.put("ChargeAutoID", chargeautoid);
            parentJsonObject.put("Barcode", barcode);
            // Gson writes the Integer list as text, so [4, 9] becomes [4,9]. It is parsed again so
            // that it nests as a JSON array.
            parentJsonObject.put("ResultAutoIDList", new JSONArray(GsonUtils.getGson().toJson(resultIdlist)));
            parentJsonObject.put("OperatorID", userid);
            parentJsonObject.put("OperatorName", alias);
            parentJsonObject.put("EsignatureFileID", esignatureid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(parentJsonObject.toString());

        // process() runs only after the body has been stored.
        process();

    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
