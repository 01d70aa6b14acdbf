/*
 * Fetches one page of a patient's lab and examination reports. getLabReportList builds a JSON
 * object from the page index, charge name, patient ID and charge category, then sends its text as
 * query data before starting the inherited process().
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

/**
 * 获取化验检查等报告
 */
class GetPatientLabBillingReportList(context: Context) : ClinicRequest(context) {

    /** 获取化验检查报告 **/
    fun getLabReportList(patientId: Int, chargeName: String?, chargeCategory: Int,
                         pageIndex: Int, callback: RequestCallBack) {
        requestCallBack = callback
        val data = JSONObject()
        try {
            // PageIndex goes in as a string, for example "2", while PatientID and ChargeCategory
            // stay numbers. A null chargeName leaves ChargeName out.
            data.put("PageIndex", pageIndex.toString())
            val date = Date()
            data.put("ChargeName", chargeName)
            data.put("PatientID", patientId)
            data.put("ChargeCategory", chargeCategory)
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        requestData.setQueryData(data.toString())
        process()
    }

    override fun getFunctionName(): String {
        return FUNCTION_NAME
    }

    companion object {
        private val FUNCTION_NAME = "GetPatientLabBillingReportList"
    }
}
