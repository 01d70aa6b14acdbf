/*
 * Sends a renewal lookup for one clinic; the bare clinicID string becomes the query data, with no
 * key or JSON wrapping, before process() runs.
 */
package com.torvodex.yizhida.api.server.global

import android.content.Context

import com.torvodex.yizhida.api.base.GlobalRequest
import com.torvodex.yizhida.api.base.RequestCallBack

class GetClinicByRenewal(context: Context) : GlobalRequest(context) {
    fun request(clinicID: String, requestCallBack: RequestCallBack) {
        setRequestCallBack(requestCallBack)
        getRequestData().queryData = clinicID
        process()
    }

    override fun getFunctionName(): String? {
        return "GetClinicByRenewal"
    }
}
