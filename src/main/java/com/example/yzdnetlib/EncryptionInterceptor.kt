/*
 * An OkHttp interceptor that swaps the request body of @NeedEncryption Retrofit methods for its
 * encrypted, URL-encoded text before the request goes out. It finds the method through the
 * Invocation tag that Retrofit puts on each request it builds, so other requests pass through
 * untouched.
 */
package com.example.yzdnetlib

import com.torvodex.yizhida.api.utils.Encrypt
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import retrofit2.Invocation

/**
 * 加密 @NeedEncryption 接口的请求体: 与 BaseRequest 相同, DES 加密后再 URL 编码
 */
class EncryptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        // A request built outside Retrofit carries no Invocation tag, so it has no method to check
        // and is sent as it is.
        val method = request.tag(Invocation::class.java)?.method()
        if (body == null || method == null || !method.isAnnotationPresent(NeedEncryption::class.java)) {
            return chain.proceed(request)
        }
        val buffer = Buffer()
        // The body is written into a buffer so that its text can be read as UTF-8 and encrypted.
        body.writeTo(buffer)
        val encrypted = try {
            URLEncoder.encode(Encrypt.encrypt(buffer.readUtf8()), "UTF-8")
        } catch (e: Exception) {
            // 与 BaseRequest 相同: 加密失败时发送未加密的报文
            return chain.proceed(request)
        }
        // The request is rebuilt as a POST with the encrypted text, keeping the original body's
        // content type.
        return chain.proceed(request.newBuilder().post(encrypted.toRequestBody(body.contentType())).build())
    }
}
