/*
 * Pushes lab reports to patients: push takes the list as a ready-made string, sends that text
 * unchanged as query data, then starts the inherited process() under
 * NotifyLabBillingReportToPatient.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

/**
 * 推送报告到患者
 */
class NotifyLabBillingReportToPatient(context: Context) : ClinicRequest(context) {

    /** 推送报告到患者 **/
    fun push(list: String, callback: RequestCallBack) {
        requestCallBack = callback
        requestData.setQueryData(list)
        process()
    }

    override fun getFunctionName(): String {
        return FUNCTION_NAME
    }

    companion object {
        private val FUNCTION_NAME = "NotifyLabBillingReportToPatient"
    }
}
