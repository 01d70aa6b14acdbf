/*
 * Queries the status of a QR-code payment. It sends the same billing ID, billing type and payment
 * list that PayBillingQRCode sends, packed into one JSON object whose text is the query data,
 * under RefreshPayBillingQRCode.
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
 * 查询支付状态
 */
class RefreshPayBillingQRCode (context: Context): ClinicRequest(context) {

    /** 二维码支付发送消息状态查询 **/
    fun refresh(billingID: Int, billingType: Int, paymentList: ArrayList<PaymentBase>, callBack: RequestCallBack?) {
        requestCallBack = callBack
        val data = JSONObject()
        try {
            data.put("BillingID", billingID)
            data.put("BillingType", billingType)
            // Gson writes the list as JSON text, for example [] when it is empty. Parsing that
            // into a JSONArray makes PaymentList a nested array instead of a string.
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
        private val FUNCTION_NAME = "RefreshPayBillingQRCode"
    }
}
