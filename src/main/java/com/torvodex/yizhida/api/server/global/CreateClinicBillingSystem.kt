/*
 * Builds and sends a renewal billing order for a clinic. ClinicID, RewnalType and EmployeeID
 * always go into the query data. Year, disk size, account, additional setting and remark each go
 * in only when non-null and non-empty, so blank fields are left out rather than sent empty. The
 * callback is set, then the query data is assigned, then process() runs.
 */
package com.torvodex.yizhida.api.server.global

import android.content.Context

import com.torvodex.yizhida.api.base.BaseRequest
import com.torvodex.yizhida.api.base.GlobalRequest
import com.torvodex.yizhida.api.base.RequestCallBack

class CreateClinicBillingSystem(context: Context) : GlobalRequest(context) {
    fun request(
        rewnalType: String, yearRenew: String?, diskSizeRenew: String?, accountRenew: String?,
        employid: String, clinicID: String, additionSettingRenew: String?, remark: String?,
        requestCallBack: RequestCallBack
    ) {

        setRequestCallBack(requestCallBack)

        val request =
            BaseRequest.QueryDataBuilder().putData("ClinicID", clinicID).putData("RewnalType", rewnalType)
        // A null or empty value skips the key entirely; for example, yearRenew = "" adds no
        // YearRenew entry.
        if (!yearRenew.isNullOrEmpty()) {
            request.putData("YearRenew", yearRenew)
        }
        if (!diskSizeRenew.isNullOrEmpty()) {
            request.putData("DiskSizeRenew", diskSizeRenew)
        }
        if (!accountRenew.isNullOrEmpty()) {
            request.putData("AccountRenew", accountRenew)
        }
        if (!additionSettingRenew.isNullOrEmpty()){
            request.putData("AdditionSettingRenew",additionSettingRenew)
        }
        // EmployeeID is added unconditionally, after the optional renewal fields and before
        // Remark.
        request.putData("EmployeeID", employid)
        if (!remark.isNullOrEmpty()){
            request.putData("Remark", remark)
        }
        getRequestData().queryData = request.create()

        process()
    }

    override fun getFunctionName(): String? {
        return "CreateClinicBillingSystem"
    }
}
