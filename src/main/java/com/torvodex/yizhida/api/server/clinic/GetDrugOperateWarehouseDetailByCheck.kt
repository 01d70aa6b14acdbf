/*
 * Requests the detail list for one inventory-check group. action wraps the group ID in a one-key
 * JSON object, sends that object's text as query data and then starts the inherited process().
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

import org.json.JSONException
import org.json.JSONObject

/**
 * 根据库存盘点记录GroupID获取盘点明细列表
 */
class GetDrugOperateWarehouseDetailByCheck(context: Context): ClinicRequest(context) {

    fun action (groupID: String?, callBack: RequestCallBack?) {
        requestCallBack = callBack
        val data = JSONObject()
        try {
            // org.json drops a key whose value is null, so a null groupID sends {} instead of a
            // null field.
            data.put("GroupID", groupID)
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
        requestData.setQueryData(data.toString())
        process()
    }

    override fun getFunctionName(): String {
        return FUNCTION_NAME
    }
    companion object {
        private val FUNCTION_NAME = "GetDrugOperateWarehouseDetailByCheck"
    }
}
