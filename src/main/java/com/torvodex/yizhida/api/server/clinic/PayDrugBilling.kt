/*
 * Pays a drug billing by packing the billing ID, pay number and payment list into a JSON object
 * sent as query data under PayDrugBilling. Unlike PayAppointmentBilling, it sends no VisitID or
 * OPID.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.bean.PaymentBase
import com.torvodex.yizhida.util.GsonUtils

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 付款
 */
class PayDrugBilling (context: Context): ClinicRequest(context){

    fun payBilling(billingID: Int, payNo: String, paymentList: ArrayList<PaymentBase>, callBack: RequestCallBack?) {
        requestCallBack = callBack
        val data = JSONObject()
        try {
            data.put("BillingID", billingID)
            data.put("PayNo", payNo)
            // The payment list is serialised by Gson and re-parsed so that it nests as an array,
            // not a string.
            data.put("PaymentList", JSONArray(GsonUtils.getGson().toJson(paymentList)))
        } catch (exception: JSONException) {
            // On a JSONException the trace is printed, and the keys already added are still sent.
            exception.printStackTrace()
        }
        requestData.setQueryData(data.toString())
        process()
    }

    override fun getFunctionName(): String {
        return FUNCTION_NAME
    }
    companion object {
        private val FUNCTION_NAME = "PayDrugBilling"
    }
}
