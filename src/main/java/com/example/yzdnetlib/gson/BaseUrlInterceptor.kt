/*
 * Rewrites each request that has a body before it is sent. The JSON body is parsed into
 * BaseRequestData, signed with SignUtil, serialized again, and posted to a base URL chosen by
 * BusinessCode.
 */
package com.example.yzdnetlib.gson

import com.example.yzdnetlib.RetrofitClient
import com.example.yzdnetlib.SignUtil
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * BaseUrlInterceptor是一个拦截器，它会在HTTP请求发送之前为请求数据签名，
 * 并根据请求中的业务代码（BusinessCode）动态地设置BaseUrl
 */
class BaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        println("BaseUrlInterceptor ==========")
        // Requests without a body, such as GETs, pass through unsigned and unrouted.
        val newRequest = if (request.body != null) {
            val buffer = Buffer()
            request.body!!.writeTo(buffer)
            val requestJson = buffer.readUtf8()
            val readData: BaseRequestData = RetrofitClient.typeAdapterGson.fromJson(
                requestJson,
                BaseRequestData::class.java
            )
            // The signature leaves out Sign, so setting it after parsing does not change the
            // signed text.
            readData.Sign = SignUtil.appSign(readData)
            val readDataJson = RetrofitClient.typeAdapterGson.toJson(readData)
            // For example, BusinessCode "2" resolves to CLINIC_URL followed by
            // "/Api/RpcService.ashx/".
            val baseUrl = when (readData.BusinessCode) {
                "1" /*"global"*/ -> {
                    "${NetConfig.GLOBAL_URL}/"
                }

                "2" /*"clinic"*/ -> {
                    "${NetConfig.CLINIC_URL}/Api/RpcService.ashx/"
                }

                "4" /*"file"*/ -> {
                    "${NetConfig.FILE_URL}/"

                }
                else -> {
                    ""
                }
            }
            val body = readDataJson.toRequestBody(request.body!!.contentType())
            request.newBuilder().apply {
                // An unknown code yields "", which keeps the original URL. Otherwise url replaces
                // the whole URL, so any path from the service method is dropped.
                if (baseUrl.startsWith("http")) {
                    url(baseUrl)
                }
                post(body)
            }.build()
        } else {
            request
        }
        return chain.proceed(newRequest)
    }
}
