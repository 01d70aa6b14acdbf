/*
 * Requests the billing list history for one visit: the visit ID is sent as its decimal string as
 * the query data, under the function name GetBillingListHistory.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

/**
 * 获取处方历史
 */
class GetBillingListHistory(context: Context) : ClinicRequest(context) {

    /** 获取处方历史 **/
    fun getBillingListHistory(visitID: Int, callBack: RequestCallBack?) {
        requestCallBack = callBack
        requestData.setQueryData(visitID.toString())
        process()
    }

    override fun getFunctionName(): String {
        return "GetBillingListHistory"
    }
}
