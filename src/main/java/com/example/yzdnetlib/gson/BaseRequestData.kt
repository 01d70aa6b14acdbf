/*
 * Holds the common envelope that service calls send as the JSON request body. The builder reads
 * the clinic, employee, device and token defaults from NetConfig, and it stamps the time when the
 * builder is created. The three build methods differ only in BusinessCode. BaseUrlInterceptor
 * later parses the body back into this class, fills Sign, and routes the request by BusinessCode.
 */
package com.example.yzdnetlib.gson

/**
 * 公共请求参数信息
 */
class BaseRequestData private constructor(
    val Culture: String,
    val Version: String,
    val DeviceID: String,
    val ActionTimeSpan: String,
    val BusinessCode: String,
    val ClinicID: String,
    val QueryData: String,
    val EmployeeID: String,
    val Platform: String,
    var Sign: String,
    val FunctionName: String,
    val ServiceToken: String

) {
    class Builder() {
        /**
         * The value is in seconds since the epoch, so 1700000000123 ms becomes "1700000000". It is
         * taken when the Builder is created, not when build is called.
         */
        private var actionTimeSpan = (System.currentTimeMillis() / 1000).toString()
        private var businessCode = "1"
        /**
         * These NetConfig values are copied when the Builder is created. Later changes to
         * NetConfig do not affect a Builder that already exists.
         */
        private var clinicID = NetConfig.clinicID
        private var employeeID = NetConfig.employeeID
        private var deviceID = NetConfig.deviceID
        private var queryData = ""
        private var platform = "1"
        private var functionName = ""
        private var serviceToken = NetConfig.serverToken
        fun actionTimeSpan(value: String) = apply {
            actionTimeSpan = value
        }

        fun businessCode(value: String) = apply {
            businessCode = value
        }

        fun clinicID(value: String) = apply {
            clinicID = value
        }

        fun employeeID(value: String) = apply {
            employeeID = value
        }

        fun deviceID(value: String) = apply {
            deviceID = value
        }

        fun queryData(value: String) = apply {
            queryData = value

        }

        fun platform(value: String) = apply {
            platform = value
        }

        fun functionName(value: String) = apply {
            functionName = value
        }

        fun serviceToken(value: String) = apply {
            serviceToken = value
        }


        /**
         * Only this variant uses the businessCode setter, which defaults to "1".
         * BaseUrlInterceptor routes code "1" to GLOBAL_URL.
         */
        fun buildGlobal() = BaseRequestData(
            Culture = "zh",
            Version = "4.252",
            ClinicID = clinicID,
            EmployeeID = employeeID,
            DeviceID = deviceID,
            BusinessCode = businessCode,
            Platform = platform,
            ActionTimeSpan = actionTimeSpan,
            QueryData = queryData,
            FunctionName = functionName,
            ServiceToken = serviceToken,
            Sign = ""
        )

        /**
         * Forces BusinessCode "2" and ignores any businessCode set on the builder. Code "2" is
         * routed to CLINIC_URL.
         */
        fun buildClinic() = BaseRequestData(
            Culture = "zh",
            Version = "4.252",
            ClinicID = clinicID,
            EmployeeID = employeeID,
            DeviceID = deviceID,
            BusinessCode = "2", //诊所
            Platform = platform,
            ActionTimeSpan = actionTimeSpan,
            QueryData = queryData,
            FunctionName = functionName,
            ServiceToken = serviceToken,
            Sign = ""
        )

        /**
         * Forces BusinessCode "4", which BaseUrlInterceptor routes to FILE_URL. Sign starts empty
         * because the interceptor computes it from the other fields.
         */
        fun buildFile() = BaseRequestData(
            Culture = "zh",
            Version = "4.252",
            ClinicID = clinicID,
            EmployeeID = employeeID,
            DeviceID = deviceID,
            BusinessCode = "4", //File
            Platform = platform,
            ActionTimeSpan = actionTimeSpan,
            QueryData = queryData,
            FunctionName = functionName,
            ServiceToken = serviceToken,
            Sign = ""
        )


    }

}
