/*
 * Starts a QR-code payment. payBilling packs the billing ID, billing type and payment list into
 * one JSON object, sends its text as query data and starts the inherited process() under
 * PayBillingQRCode.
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
 * 二维码支付
 */
class PayBillingQRCode (context: Context): ClinicRequest(context) {

    /** 二维码支付发送消息 **/
    fun payBilling(billingID: Int, billingType: Int, paymentList: ArrayList<PaymentBase>, callBack: RequestCallBack?) {
        requestCallBack = callBack
        val data = JSONObject()
        try {
            data.put("BillingID", billingID)
            data.put("BillingType", billingType)
            // Gson turns the list into JSON text, for example [] for an empty list. Parsing that
            // text back into a JSONArray keeps PaymentList an array in the sent object.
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
        private val FUNCTION_NAME = "PayBillingQRCode"
    }
}
