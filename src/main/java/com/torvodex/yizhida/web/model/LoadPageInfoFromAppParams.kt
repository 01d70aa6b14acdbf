/*
 * Gathers the logged-in employee, the clinic endpoint and request metadata from the application
 * singleton into one object. create fills these fields in place and returns the same instance, so
 * it can be chained right after construction.
 */
package com.torvodex.yizhida.web.model

import android.util.ArrayMap
import com.torvodex.yizhida.MedicalApplication
import com.torvodex.yizhida.api.base.RequestData

class LoadPageInfoFromAppParams {
    var PageInfo: Any? = null
    var ClinicURL = ""

    var Employee: ArrayMap<String, String> = ArrayMap()
    var RequestInfo: ArrayMap<String, String> = ArrayMap()

    fun create(): LoadPageInfoFromAppParams {
        // The endpoint is the employee's base URL with the RPC handler path appended.
        ClinicURL = MedicalApplication.sInstance.loginEmployee.getURL() + "/Api/RpcService.ashx"

        val loginEmployee = MedicalApplication.sInstance.loginEmployee
        loginEmployee.let {
            Employee["EmployeeID"] = it.employeeID.toString()
            Employee["EmployeeName"] = it.EmployeeName
            Employee["ClinicID"] = it.ClinicID.toString()
            Employee["ClinicName"] = it.ClinicName
        }

        // Calling create again overwrites the same map keys rather than adding new entries.
        RequestData().let {
            RequestInfo["Version"] = it.version
            RequestInfo["Culture"] = "zh"
            RequestInfo["ServiceToken"] = loginEmployee.getServiceToken()

            RequestInfo["DeviceID"] = MedicalApplication.sInstance.deviceId.toString()
            RequestInfo["Platform"] = "1"
        }

        return this
    }
}
