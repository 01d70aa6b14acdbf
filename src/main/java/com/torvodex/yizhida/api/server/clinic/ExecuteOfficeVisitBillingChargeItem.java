/*
 * Executes chosen charge items on a billing. It sends the billing ID, the item ID list, the
 * execution details, the operator, the e-signature file ID and the remark as one JSON object to
 * ExecuteOfficeVisitBillingChargeItem. The callback is set first, and process() runs after the
 * query is stored.
 */
package com.torvodex.yizhida.api.server.clinic;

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

/**
 * 执行票据中的收费项目
 */
public class ExecuteOfficeVisitBillingChargeItem extends ClinicRequest {
    private static final String FUNCTION_NAME = "ExecuteOfficeVisitBillingChargeItem";

    public ExecuteOfficeVisitBillingChargeItem(Context context) {
        super(context);
    }

    /**
     * @param billingID        票据id
     * @param AutoList         要操作的项目ID列表
     * @param ExecuteDetail    执行详情
     * @param operatorID       操作人ID
     * @param operatorName     操作人名字
     * @param esignatureFileid 签名文件ID
     * @param Remark           备注
     * @param back             回调
     */
    public void executeOfficeVisitBillingChargeItem(int billingID,
                                                    ArrayList<Integer> AutoList,
                                                    String ExecuteDetail,
                                                    int operatorID, String operatorName, int esignatureFileid, String Remark,
                                                    RequestCallBack back) {

        setRequestCallBack(back);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        JSONObject object = new JSONObject();
        try {
            object.put("BillingID", billingID);
            // Gson serializes the ID list to text such as [4,9], which is parsed back into a
            // JSONArray, so it is sent as a real array and not as a quoted string. A null list
            // becomes the text null, which JSONArray rejects with a JSONException. The catch then
            // skips every later field, so only BillingID is sent.
            object.put("AutoList", new JSONArray(GsonUtils.getGson().toJson(AutoList)));
            object.put("ExecuteDetail", ExecuteDetail);
            object.put("OperatorID", operatorID);
            object.put("OperatorName", operatorName);
            object.put("EsignatureFileID", esignatureFileid);
            object.put("Remark", Remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(object.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
