package com.example.yzdnetlib.gson

/**
 * 基础返回值
 */
class BaseResponseData<T> {
    val Code: Int = -1
    var Message: String = ""
    val Content: String = ""

    fun isSuccess(): Boolean {
        return Code == 0
    }


}
