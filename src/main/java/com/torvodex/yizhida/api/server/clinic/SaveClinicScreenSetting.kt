/*
 * Sends a screen-settings object to the server function named by getFunctionName. saveScreenInfo
 * registers the non-null callback, serializes the whole ScreenInfo with Gson as the query payload,
 * and then calls process().
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.activity.guide_screen.model.ScreenInfo
import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.util.GsonUtils

/**
 * 保存屏幕设置
 */
class SaveClinicScreenSetting(context: Context?) : ClinicRequest(context) {

    companion object {
        private const val FUNCTION_NAME = "SaveClinicScreenSetting"
    }

    fun saveScreenInfo(screenInfo: ScreenInfo, callBack: RequestCallBack) {
        setRequestCallBack(callBack)

        requestData.queryData = GsonUtils.getGson().toJson(screenInfo)
        process()
    }

    override fun getFunctionName(): String = FUNCTION_NAME
}
