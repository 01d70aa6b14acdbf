/*
 * Sends a payment request for one billing record, keyed by ClinicID and BillingID.
 */
package com.torvodex.yizhida.api.server.global

import android.content.Context

import com.torvodex.yizhida.api.base.BaseRequest
import com.torvodex.yizhida.api.base.GlobalRequest
import com.torvodex.yizhida.api.base.RequestCallBack

class PayClinicBillingSystemByBillingID(context: Context) : GlobalRequest(context) {
    fun request(clinicID: String, billingID: String, requestCallBack: RequestCallBack) {

        setRequestCallBack(requestCallBack)

        // The builder is kept open here and turned into query data by create() just before
        // process() runs.
        val request = BaseRequest.QueryDataBuilder().putData("ClinicID", clinicID)
            .putData("BillingID", billingID)

        getRequestData().queryData = request.create()
        process()
    }

    override fun getFunctionName(): String? {
        return "PayClinicBillingSystemByBillingID"
    }
}
