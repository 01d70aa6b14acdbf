/*
 * Maps the response envelope. A Code of 0 means success, and Content stays a raw string.
 */
package com.example.yzdnetlib.gson

import com.google.gson.annotations.SerializedName

/**
 * 基础返回值
 */
class BaseResponseData<T> {
    @SerializedName("Code") val code: Int = -1
    @SerializedName("Message") var message: String = ""
    @SerializedName("Content") val content: String = ""

    val isSuccess: Boolean
        get() = code == 0


}
