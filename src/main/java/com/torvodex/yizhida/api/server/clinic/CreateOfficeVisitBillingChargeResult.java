/*
 * Builds one JSON object from the billing, lab, charge item, operator, e-signature and remark
 * values and sends it to the server function CreateOfficeVisitBillingChargeResult. It uses the
 * callback, query and process() sequence shared by these clinic requests.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建检验结果
 */
public class CreateOfficeVisitBillingChargeResult extends ClinicRequest {
    private static final String FUNCTION_NAME = "CreateOfficeVisitBillingChargeResult";

    public CreateOfficeVisitBillingChargeResult(Context context) {
        super(context);
    }

    /**
     * @param billingID          票据ID
     * @param labId              报告ID
     * @param chargeItemID       chargeItemID
     * @param operatorID         操作者ID
     * @param operatorName       操作者名称
     * @param esignatureFileid   电子签名文件ID
     * @param remark             备注
     * @param back               回调
     */
    public void request(int billingID, int labId, int chargeItemID,
                        int operatorID, String operatorName, int esignatureFileid, String remark,
                        RequestCallBack back) {

        setRequestCallBack(back);

        JSONObject object = new JSONObject();
        try {
            object.put("BillingID", billingID);
            object.put("LabID", labId);
            // The chargeItemID parameter goes out under the key ChargeID, not ChargeItemID.
            object.put("ChargeID", chargeItemID);
            object.put("OperatorID", operatorID);
            // org.json removes a key whose value is null, so a null operatorName or remark leaves
            // that field out of the query instead of sending null.
            object.put("OperatorName", operatorName);
            object.put("EsignatureFileID", esignatureFileid);
            object.put("Remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(object.toString());
        // process() comes last so that the callback and query data are already in place when it
        // runs.
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
