/*
 * Marks an outbound drug slip as not shipped. action registers the callback and builds JSON from
 * the clinic ID, the group ID and the logged-in employee's ID and name. It then writes that JSON's
 * text to requestData.queryData and calls process().
 */
package com.torvodex.yizhida.api.server.clinic

import android.content.Context

import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.api.base.ClinicRequest
import com.torvodex.yizhida.api.base.RequestCallBack

import org.json.JSONException
import org.json.JSONObject

/**
 *  出库单-不出库
 */
class WarehouseDrugRejectd(context: Context?) : ClinicRequest(context) {

    companion object {

        private const val FUNCTION_NAME = "WarehouseDrugRejectd"
    }

    fun action(clinicID: String?, groupID: String?, callBack: RequestCallBack?) {
        setRequestCallBack(callBack)
        val params = JSONObject()
        try {
            // A null clinicID or groupID leaves that key out of the payload, because
            // JSONObject.put with a null value removes the mapping instead of storing it.
            params.put("ClinicID", clinicID)
            params.put("GroupID", groupID)
            params.put("EmployeeID",
                       MedicalApplication.sInstance!!.loginEmployee!!.employeeID)
            params.put("EmployeeName",
                       MedicalApplication.sInstance!!.loginEmployee!!.employeeName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        requestData.queryData = params.toString()
        process()
    }

    override fun getFunctionName(): String = FUNCTION_NAME
}
