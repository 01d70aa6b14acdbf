/*
 * Requests the VIP group list: request passes the given ID string through unchanged as query data,
 * stores the callback and starts the inherited process() under GetPatientVIPGroupList.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

/**
 * 获取VIP组列表
 *
 */
class GetPatientVIPGroupList (context: Context): ClinicRequest(context) {

    fun request (id: String, callBack: RequestCallBack?) {
        requestCallBack = callBack
        requestData.setQueryData(id)
        process()
    }
    override fun getFunctionName(): String {
        return FUNCTION_NAME
    }
    companion object {
        private val FUNCTION_NAME = "GetPatientVIPGroupList"
    }
}
