/*
 * Cancels one clinic billing record. request packs clinic, billing and employee fields into the
 * query data, then calls process(), and the base request uses the name that getFunctionName
 * returns for this call.
 */
package com.torvodex.yizhida.api.server.global

import android.content.Context

import com.torvodex.yizhida.api.base.BaseRequest
import com.torvodex.yizhida.api.base.GlobalRequest
import com.torvodex.yizhida.api.base.RequestCallBack

/**
 * 取消账单
 */
class CancelClinicBillingSystemByBillingID(context: Context) : GlobalRequest(context) {
    fun request(billingID: String, clinicID: String, employeeID: String, employeeName: String,
                requestCallBack: RequestCallBack) {
        // The callback is stored before the query data is built and before process() runs.
        setRequestCallBack(requestCallBack)

        val request = BaseRequest.QueryDataBuilder()
                .putData("ClinicID", clinicID)
                .putData("BillingID", billingID)
                .putData("EmployeeID", employeeID)
                .putData("EmployeeName", employeeName)
                .create()
        getRequestData().queryData = request
        process()
    }

    /**
     * Supplies the function name the base request uses for this call.
     */
    override fun getFunctionName(): String? {
        return "CancelClinicBillingSystemByBillingID"
    }
}
