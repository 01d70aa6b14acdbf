/*
 * Fetches the screen setting for one ID: getInfo stores the callback, sends the ID as a plain
 * decimal string as query data, then calls the inherited process() with GetClinicScreenSetting as
 * the reported function name.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

/**
 * 获取交接班配置
 */
class GetClinicScreenSetting(context: Context) : ClinicRequest(context) {

    fun getInfo(id: Int, callBack: RequestCallBack?) {
        requestData.setQueryData(id.toString())
        requestCallBack = callBack
        process()
    }

    override fun getFunctionName(): String {
        return FUNCTION_NAME
    }

    companion object {
        private val FUNCTION_NAME = "GetClinicScreenSetting"
    }

}
