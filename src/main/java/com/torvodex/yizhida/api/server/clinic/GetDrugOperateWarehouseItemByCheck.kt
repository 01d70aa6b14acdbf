/*
 * Requests the warehouse in/out items for one check record, identified by group, item and drug IDs
 * packed into one JSON object whose text becomes the query data.
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

import org.json.JSONException
import org.json.JSONObject

/**
 * 根据盘点记录获取出入库明细项
 */
class GetDrugOperateWarehouseItemByCheck (context: Context): ClinicRequest(context) {

    fun action (groupID: String?, autoID: String, drugID: String, callBack: RequestCallBack?) {
        requestCallBack = callBack
        val data = JSONObject()
        try {
            data.put("GroupID", groupID)
            // autoID is sent under the key ItemID. All three values go in as strings, for example
            // {"GroupID":"g","ItemID":"5","DrugID":"9"}, and a null groupID drops that key.
            data.put("ItemID", autoID)
            data.put("DrugID", drugID)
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
        private val FUNCTION_NAME = "GetDrugOperateWarehouseItemByCheck"
    }
}
