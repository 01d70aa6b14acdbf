/*
 * Holds process-wide request settings as plain mutable vars, read and reassigned by callers at
 * runtime.
 */
package com.example.yzdnetlib.gson

/**
 * 描述:网络请求配置
 */
object NetConfig {
    /**
     * 当前登录的医生标识
     */
    var serverToken = ""

    /**
     * 当前登录的员工或者管理员ID
     */
    var employeeID = "0"

    /**
     * 当前选择的诊所ID
     */
    var clinicID = "0"

    /**
     * 当前注册设备ID
     */
    var deviceID = "0"

    var GLOBAL_URL = ""

    /**
     * 文件服务器地址
     */
    var FILE_URL = ""

    /**
     * 诊所地址
     */
    var CLINIC_URL = ""

    /**
     * Defaults to an empty Runnable, so running it does nothing until a caller assigns one.
     */
    var TOKEN_INVALID = Runnable {

    }
}
