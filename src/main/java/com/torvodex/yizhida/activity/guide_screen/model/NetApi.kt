/*
 * Declares one suspend POST to the service's base URL, tagged NeedEncryption. It sends a request
 * body and returns the HTTP response wrapping string data.
 */
package com.torvodex.yizhida.activity.guide_screen.model

import com.example.yzdnetlib.NeedEncryption
import com.example.yzdnetlib.gson.BaseRequestData
import com.example.yzdnetlib.gson.BaseResponseData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NetApi {

    @NeedEncryption
    @POST(".")
    suspend fun request(@Body request: BaseRequestData): Response<BaseResponseData<String>>
}
