/*
 * Asks the server whether a clinic has room for a file of a given size. validateSize passes the
 * clinic ID and file size, both as strings, to chained putData calls on
 * BaseRequest.QueryDataBuilder. It stores the built result as requestData.queryData and then calls
 * process() under the fixed function name.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.BaseRequest
import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

/**
 * 验证空间大小
 */
class ValidateClinicDiskSize(context: Context?) : ClinicRequest(context) {

    companion object {
        private const val FUNCTION_NAME = "ValidateClinicDiskSize"
    }

    /**
     * 验证空间大小
     * @param clinicID 诊所ID
     * @param fileSize 验证文件大小
     * @param callBack 请求回调
     */
    fun validateSize(clinicID: String, fileSize: String,
                     callBack: RequestCallBack?) {
        setRequestCallBack(callBack)

        val builder = BaseRequest.QueryDataBuilder()
                .putData("ClinicID", clinicID)
                .putData("FileSize", fileSize)

        requestData.queryData = builder.create()
        process()
    }

    override fun getFunctionName(): String = FUNCTION_NAME
}
