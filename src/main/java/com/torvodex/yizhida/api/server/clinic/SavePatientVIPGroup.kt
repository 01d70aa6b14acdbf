/*
 * Saves a VIP group by sending the given id string as the entire query payload, with no JSON
 * wrapping, after the callback is registered and before process() runs.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

/**
 * 保存VIP分组信息
 */
class SavePatientVIPGroup(context: Context?) : ClinicRequest(context) {

    companion object {
        private const val FUNCTION_NAME = "SavePatientVIPGroup"
    }

    fun save(id: String, callBack: RequestCallBack?) {
        setRequestCallBack(callBack)

        requestData.queryData = id
        process()
    }

    override fun getFunctionName(): String = FUNCTION_NAME
}
