/*
 * Pays an appointment billing. payBilling gathers the billing ID, optional visit ID, OPID, pay
 * number and payment list into one JSON object, sends its text as query data and starts process()
 * under PayAppointmentBilling.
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
 * 处方付款
 */
class PayAppointmentBilling (context: Context): ClinicRequest(context){

    fun payBilling(billingID: Int, visitID: String?, opID: String, payNo: String, paymentList: ArrayList<PaymentBase>, callBack: RequestCallBack?) {
        requestCallBack = callBack
        val data = JSONObject()
        try {
            data.put("BillingID", billingID)
            // VisitID is sent only when visitID is neither null nor empty, so both "" and null
            // leave the key out.
            if (!TextUtils.isEmpty(visitID)) {
                data.put("VisitID", visitID)
            }
            data.put("OPID", opID)
            data.put("PayNo", payNo)
            // Converting the list to Gson text and back yields a JSONArray, which nests as an
            // array instead of a quoted string.
            data.put("PaymentList", JSONArray(GsonUtils.getGson().toJson(paymentList)))
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
        requestData.setQueryData(data.toString())
        process()
    }

    override fun getFunctionName(): String {
        return FUNCTION_NAME
    }
    companion object {
        private val FUNCTION_NAME = "PayAppointmentBilling"
    }
}
