/*
 * Sends the results for one charge item of a visit billing to the server function
 * SaveOfficeVisitBillingChargeResult: barcode, operator and a list of
 * OfficeVisitBillingChargeItemResult. request registers the callback and builds one flat
 * JSONObject from its arguments, with ResultList turned into a JSONArray via the shared Gson. It
 * stores that as query data and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemResult;
import com.torvodex.yizhida.util.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行标本采集并存储结果
 */
public class SaveOfficeVisitBillingChargeResult extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveOfficeVisitBillingChargeResult";

    public SaveOfficeVisitBillingChargeResult(Context context) {
        super(context);
    }

    /**
     * No argument is checked: IDs are sent as given. A null Barcode, OperatorName or Remark simply
     * drops that key, since JSONObject.put removes a key when given null.
     */
    public void request(int BillingID,
                        int LabID,
                        int ChargeID,
                        String Barcode,
                        int OperatorID,
                        String OperatorName,
                        ArrayList<OfficeVisitBillingChargeItemResult> ResultList,
                        int EsginatureFileID,
                        String Remark,
                        RequestCallBack callBack)
    {
        setRequestCallBack(callBack);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        // 构造Json
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("BillingID", BillingID);
            jsonObject.put("LabID", LabID);
            jsonObject.put("ChargeID", ChargeID);
            jsonObject.put("Barcode", Barcode);
            jsonObject.put("OperatorID", OperatorID);
            jsonObject.put("OperatorName", OperatorName);
            // An empty ResultList becomes []. A null one yields the Gson text "null", which
            // JSONArray rejects, so only the keys put before this line are sent.
            jsonObject.put("ResultList", new JSONArray(GsonUtils.getGson().toJson(ResultList)));
            jsonObject.put("EsginatureFileID", EsginatureFileID);
            jsonObject.put("Remark", Remark);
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
