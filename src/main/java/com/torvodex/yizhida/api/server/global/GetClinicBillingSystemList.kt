/*
 * Requests the billing list for one clinic, sending its ClinicID with PayStatus. The callback is
 * set first, then the query data is assigned and process() sends it.
 */
package com.torvodex.yizhida.api.server.global

import android.content.Context

import com.torvodex.yizhida.api.base.BaseRequest
import com.torvodex.yizhida.api.base.GlobalRequest
import com.torvodex.yizhida.api.base.RequestCallBack

class GetClinicBillingSystemList(context: Context) : GlobalRequest(context) {
    fun request(clinicID: String,
                requestCallBack: RequestCallBack
    ) {
        setRequestCallBack(requestCallBack)
        // PayStatus is fixed to "1", so callers cannot ask for another status through this method.
        val request = BaseRequest.QueryDataBuilder()
            .putData("ClinicID", clinicID)
            .putData("PayStatus", "1")
            .create()
        getRequestData().queryData = request
        process()
    }

    override fun getFunctionName(): String? {
        return "GetClinicBillingSystemList"
    }
}
