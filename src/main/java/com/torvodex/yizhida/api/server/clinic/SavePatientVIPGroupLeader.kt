/*
 * Assigns a VIP group leader. request sends both patient IDs and the group number under the JSON
 * keys PatientID, PatientIDnew and VipGroup. It calls process() only after the callback is set and
 * the payload is stored.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

import org.json.JSONObject

/**
 * 指定患者VIP分组组长
 */
class SavePatientVIPGroupLeader(context: Context?) : ClinicRequest(context) {

    companion object {
        private const val FUNCTION_NAME = "SavePatientVIPGroupLeader"
    }

    fun request(patientID: Int, patientIDnew: Int, vipGroup: Int,
                callBack: RequestCallBack?) {
        setRequestCallBack(callBack)

        val params = JSONObject()
        params.put("PatientID", patientID)
        params.put("PatientIDnew", patientIDnew)
        params.put("VipGroup", vipGroup)

        requestData.queryData = params.toString()
        process()
    }

    override fun getFunctionName(): String = FUNCTION_NAME
}
