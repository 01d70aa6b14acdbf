/*
 * OkHttp interceptor that inspects each successful response for an expired-token signal inside its
 * encrypted body. When the signal is found, it posts the supplied clear callback to the main
 * thread and hands the caller a 401 in place of the 200.
 */
package com.example.yzdnetlib.gson

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.example.yzdnetlib.CryptoHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLDecoder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 描述:token验证拦截器（用于响应码值验证）
 */
class TokenInterceptor(private val cryptoHelper: CryptoHelper, private val clearRunnable: Runnable?) : Interceptor {

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (isTokenExpired(response)) {
            // Posting to the main looper keeps the callback off OkHttp's network thread.
            Handler(Looper.getMainLooper()).post { if (clearRunnable != null) clearRunnable.run() }
            // Keeps the original body and headers and changes only the status code and message.
            return response.newBuilder().code(401).message("token invalid").build()
        }

        return response
    }

    private fun isTokenExpired(response: Response): Boolean {
        // Any failure while decoding, decrypting or parsing is swallowed and reported as not
        // expired, so the response passes through unchanged.
        try {
            if (response.code == 200) {
                // peekBody buffers a copy without consuming the body, so downstream code can still
                // read it. The copy is URL-decoded before decryption.
                val urlResponse = URLDecoder.decode(response.peekBody(Long.MAX_VALUE).string(), "UTF-8")
                val decryptString = cryptoHelper.decrypt(urlResponse)
                if (!TextUtils.isEmpty(decryptString)) {
                    val baseResponse =
                        Gson().fromJson<BaseResponseData<String>>(decryptString,
                            object : TypeToken<BaseResponseData<String>>() {

                            }.type)
                    // Only a decrypted envelope whose code is 256 counts as expired.
                    if (baseResponse != null && baseResponse.code == 256) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {

        }

        return false
    }
}
