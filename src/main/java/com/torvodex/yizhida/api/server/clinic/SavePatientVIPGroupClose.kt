/*
 * Removes a patient from a VIP group. request registers the callback and stores a two-key JSON
 * object with PatientID and VipGroup in requestData.queryData. It then calls process() under the
 * function name returned by getFunctionName.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

import org.json.JSONObject

/**
 * 关闭患者VIP分组
 */
class SavePatientVIPGroupClose(context: Context?) : ClinicRequest(context) {

    companion object {
        private const val FUNCTION_NAME = "SavePatientVIPGroupClose"
    }

    fun request(patientID: Int, vipGroup: Int, callBack: RequestCallBack?) {
        setRequestCallBack(callBack)

        val params = JSONObject()
        params.put("PatientID", patientID)
        params.put("VipGroup", vipGroup)

        requestData.queryData = params.toString()
        process()
    }

    override fun getFunctionName(): String = FUNCTION_NAME
}
