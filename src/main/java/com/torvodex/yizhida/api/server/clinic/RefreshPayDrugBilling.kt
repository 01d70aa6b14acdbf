/*
 * Builds and sends the payload that refreshes a dispensing bill. refreshBilling stores the
 * callback, packs the billing ID, pay number and payments into JSON, puts that text in
 * requestData.queryData and then calls process().
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.bean.PaymentBase
import com.torvodex.yizhida.util.GsonUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 刷新配药单数据
 */
class RefreshPayDrugBilling(context: Context?) : ClinicRequest(context) {

    companion object {
        private const val FUNCTION_NAME = "RefreshPayDrugBilling"
    }

    fun refreshBilling(billingID: Int, payNo: String, paymentList: ArrayList<PaymentBase>,
                       callBack: RequestCallBack?) {
        setRequestCallBack(callBack)

        val params = JSONObject()
        try {
            params.put("BillingID", billingID)
            params.put("PayNo", payNo)
            // Gson writes the list as an array string and JSONArray parses it back, so PaymentList
            // nests as a JSON array rather than a quoted string; an empty list gives [].
            params.put("PaymentList", JSONArray(GsonUtils.getGson().toJson(paymentList)))

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        requestData.queryData = params.toString()
        process()
    }

    override fun getFunctionName(): String = FUNCTION_NAME
}
