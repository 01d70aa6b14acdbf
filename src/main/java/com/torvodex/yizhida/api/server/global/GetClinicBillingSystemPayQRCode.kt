/*
 * Asks for the payment QR code of one billing record, identified by its clinic and billing IDs.
 */
package com.torvodex.yizhida.api.server.global

import android.content.Context

import com.torvodex.yizhida.api.base.GlobalRequest
import com.torvodex.yizhida.api.base.RequestCallBack

import org.json.JSONObject

/**
 * 获取支付二维码
 */
class GetClinicBillingSystemPayQRCode(context: Context) : GlobalRequest(context) {
    fun request(billingID: String,clinicID: String, requestCallBack: RequestCallBack) {
        setRequestCallBack(requestCallBack)
        // Unlike the builder-based requests, this query is built directly as a JSONObject and sent
        // as its string form.
        val jsonParams = JSONObject()
        jsonParams.put("ClinicID", clinicID)
        jsonParams.put("BillingID", billingID)
        // IsRefreshQRCode is always true, and it goes in as a JSON boolean rather than a string.
        jsonParams.put("IsRefreshQRCode",true)
        getRequestData().queryData = jsonParams.toString()
        process()
    }

    override fun getFunctionName(): String? {
        return "GetClinicBillingSystemPayQRCode"
    }
}
