/*
 * Asks for the doctors assigned to one screen: getDoctorList sends the screen ID as a decimal
 * string, so 12 becomes "12", then starts the inherited process() with GetDoctorInfoListByScreen
 * as the function name.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

/**
 * 根据班次ID获取班次分配的医生列表
 */
class GetDoctorInfoListByScreenRequest (context: Context): ClinicRequest(context) {

    fun getDoctorList (id: Int, callBack: RequestCallBack?) {
        requestCallBack = callBack
        requestData.setQueryData(id.toString())
        process()
    }
    override fun getFunctionName(): String {
        return FUNCTION_NAME
    }
    companion object {
        private val FUNCTION_NAME = "GetDoctorInfoListByScreen"
    }
}
