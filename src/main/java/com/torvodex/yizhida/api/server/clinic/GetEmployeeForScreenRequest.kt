/*
 * Fetches the employees that can be chosen for a screen. getScreenList stores the non-null
 * callback and calls process() under GetEmployeeForScreen, setting no query data of its own.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

/**
 * 交接班员工选择
 */
class GetEmployeeForScreenRequest(context: Context): ClinicRequest(context) {

    fun getScreenList (callBack: RequestCallBack) {
        requestCallBack = callBack
        process()
    }
    override fun getFunctionName(): String {
        return FUNCTION_NAME
    }

    companion object {
        private val FUNCTION_NAME = "GetEmployeeForScreen"
    }
}
