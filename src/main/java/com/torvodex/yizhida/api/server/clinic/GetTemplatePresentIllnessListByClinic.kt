/*
 * Fetches the clinic's present-illness template list: getPastHistoryTagList sets the query data to
 * an empty string, replacing any earlier value on this instance, then starts process() under
 * GetTemplatePresentIllnessListByClinic.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

/**
 * 获取诊所的现病史模板列表
 *
 */
class GetTemplatePresentIllnessListByClinic(context: Context): ClinicRequest(context) {
    fun getPastHistoryTagList(callBack: RequestCallBack?){
        requestCallBack = callBack
        requestData.setQueryData("")
        process()
    }
    override fun getFunctionName(): String {
        return FUNCTION_NAME
    }

    companion object {
        private val FUNCTION_NAME = "GetTemplatePresentIllnessListByClinic"
    }
}
