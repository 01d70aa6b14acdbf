/*
 * Adds several patients to one VIP group in a single request. The patient IDs and the group number
 * are packed into one JSON object, whose text becomes the query payload before process() runs.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.util.GsonUtils

import org.json.JSONArray
import org.json.JSONObject

/**
 * 批量新增VIP分组
 */
class SavePatientVIPGroupBatchJoin(context: Context?) : ClinicRequest(context) {

    companion object {
        private const val FUNCTION_NAME = "SavePatientVIPGroupBatchJoin"
    }

    fun request(patientList: List<Int>, vipGroup: Int, callBack: RequestCallBack?) {
        setRequestCallBack(callBack)

        val params = JSONObject()
        // Gson renders the IDs 3 and 7 as [3,7], and JSONArray parses that back, so PatientList is
        // sent as a real array of numbers rather than a string.
        params.put("PatientList", JSONArray(GsonUtils.getGson().toJson(patientList)))
        params.put("VipGroup", vipGroup)
        requestData.queryData = params.toString()
        process()
    }

    override fun getFunctionName(): String = FUNCTION_NAME
}
