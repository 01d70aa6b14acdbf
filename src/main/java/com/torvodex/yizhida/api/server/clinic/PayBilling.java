/*
 * Pays a billing by sending the billing ID and type, the payment entries, the cashier and an
 * optional visit ID to the PayBilling function. The payment list is serialized with Gson and
 * parsed back into a JSONArray, so it nests as an array rather than as a quoted string. The
 * five-argument overload delegates with an empty visit ID, which leaves VisitID out of the query.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.text.TextUtils;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.PaymentBase;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title: 支付账单
 */
public class PayBilling extends ClinicRequest {
    private final static String FUNCTION_NAME = "PayBilling";

    public PayBilling(Context context) {
        super(context);
    }

    public void payBilling(
            /** 账单 ID */
            int billingID,
            /** 账单类型 */
            int billingType,
            /** 收银信息 */
            ArrayList<PaymentBase> paymentList,
            /** 收银员员工ID. 传 -1 时使用当前登录人ID */
            int cashier,
            /** 就诊 ID, 为空时不传 */
            String visitId,
            RequestCallBack callBack){
        setRequestCallBack(callBack);
        String paymentListJson = GsonUtils.getGson().toJson(paymentList);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TradeType", "2");
            jsonObject.put("BillingID", billingID);
            jsonObject.put("BillingType", billingType);
            jsonObject.put("PaymentList", new JSONArray(paymentListJson));
            // A cashier of -1 is replaced with the logged-in employee's ID before it is written.
            // For example, cashier -1 with employee 17 logged in sends Cashier 17.
            if(cashier == -1 ){
                cashier = MedicalApplication.sInstance.getLoginEmployee().getEmployeeID();
            }
            // TextUtils.isEmpty is true for both null and "", so either value leaves out the
            // VisitID key.
            if(!TextUtils.isEmpty(visitId)){
                jsonObject.put("VisitID", visitId);
            }
            jsonObject.put("Cashier", cashier);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    public void payBilling(
            /** 账单 ID */
            int billingID,
            /** 账单类型 */
            int billingType,
            /** 收银信息 */
            ArrayList<PaymentBase> paymentList,
            /** 收银员员工ID. 传 -1 时使用当前登录人ID */
            int cashier,

            RequestCallBack callBack){
        payBilling(billingID, billingType, paymentList, cashier, "", callBack);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
