/*
 * Joins a patient to a VIP group. request builds a JSON object holding the patient ID, the group
 * number and an operation code under OperateType. It stores that object's text as the query
 * payload and then calls process().
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

import org.json.JSONObject

/**
 * 患者加入VIP分组
 */
class SavePatientVIPGroupJoin(context: Context?) : ClinicRequest(context) {

    companion object {

        private const val FUNCTION_NAME = "SavePatientVIPGroupJoin"
    }

    fun request(patientID: Int, vipGroup: Int, patientVIPGroupOperate: Int,
                callBack: RequestCallBack?) {
        setRequestCallBack(callBack)
        // The backticks let the Kotlin keyword object serve as the variable name.
        val `object` = JSONObject()
        `object`.put("PatientID", patientID)
        `object`.put("VipGroup", vipGroup)
        `object`.put("OperateType", patientVIPGroupOperate)
        requestData.queryData = `object`.toString()
        process()
    }

    override fun getFunctionName(): String = FUNCTION_NAME
}
