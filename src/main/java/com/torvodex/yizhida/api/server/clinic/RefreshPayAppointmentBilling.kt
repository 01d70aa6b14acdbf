/*
 * Rechecks an appointment billing payment using the same fields as PayAppointmentBilling. It sends
 * the billing ID, VisitID only when visitID is non-empty, OPID, pay number and the payment list as
 * a nested JSON array, all as query data under RefreshPayAppointmentBilling.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context
import android.text.TextUtils

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.bean.PaymentBase
import com.torvodex.yizhida.util.GsonUtils

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 预约处方付款状态刷新
 */
class RefreshPayAppointmentBilling (context: Context): ClinicRequest(context){

    fun refreshBilling (billingID: Int, visitID: String?, opID: String, payNo: String, paymentList: ArrayList<PaymentBase>, callBack: RequestCallBack?) {
        requestCallBack = callBack
        val data = JSONObject()
        try {
            data.put("BillingID", billingID)
            // A null or empty visitID, such as "", omits VisitID entirely instead of sending an
            // empty value.
            if (!TextUtils.isEmpty(visitID)) {
                data.put("VisitID", visitID)
            }
            data.put("OPID", opID)
            data.put("PayNo", payNo)
            data.put("PaymentList", JSONArray(GsonUtils.getGson().toJson(paymentList)))
        } catch (exception: JSONException) {
            // If a put fails, the trace is printed and the object is still sent with only the keys
            // added before the failure.
            exception.printStackTrace()
        }
        requestData.setQueryData(data.toString())
        process()
    }

    override fun getFunctionName(): String {
        return FUNCTION_NAME
    }

    companion object {
        private val FUNCTION_NAME = "RefreshPayAppointmentBilling"
    }
}
