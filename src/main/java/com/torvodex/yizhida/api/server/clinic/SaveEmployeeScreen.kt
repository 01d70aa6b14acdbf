/*
 * Sends an employee's large-screen layout. saveScreenEmployee registers the callback, serializes
 * the SaveScreenEmployeeInfo with Gson into requestData.queryData, and only then calls process().
 * This class takes a non-null Context, while its callback may be null.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.activity.guide_screen.model.SaveScreenEmployeeInfo
import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack
import com.torvodex.yizhida.util.GsonUtils

/**
 * 修改员工大屏布局
 */
class SaveEmployeeScreen(context: Context) : ClinicRequest(context) {

    companion object {
        private const val FUNCTION_NAME = "SaveEmployeeScreen"
    }

    fun saveScreenEmployee(saveScreenEmployeeInfo: SaveScreenEmployeeInfo,
                           callBack: RequestCallBack?) {
        setRequestCallBack(callBack)

        requestData.queryData = GsonUtils.getGson().toJson(saveScreenEmployeeInfo)

        process()
    }

    override fun getFunctionName(): String = FUNCTION_NAME
}
