/*
 * Builds one shared Retrofit instance on a lazily created OkHttpClient, and hands out service
 * proxies through createService. Each request passes through BaseUrlInterceptor first, which signs
 * the body and picks the URL, then EncryptionInterceptor, then TokenInterceptor, and logging runs
 * last. Responses go to DecryptionConverter before the Gson converter. typeAdapterGson is shared
 * by the interceptor's body parsing and the response conversion.
 */
package com.example.yzdnetlib

import com.example.yzdnetlib.gson.BaseUrlInterceptor
import com.example.yzdnetlib.gson.MyTypeAdapterFactory
import com.example.yzdnetlib.gson.TokenInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 客户端网络请求配置
 */
object RetrofitClient {
    val typeAdapterGson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(MyTypeAdapterFactory()).create()
    }
    internal val cryptoHelper = CryptoHelper()

    // 进行请求加密
    internal val okHttpClient: OkHttpClient by lazy {
        val interceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        OkHttpClient.Builder()
            .addInterceptor(BaseUrlInterceptor())
            .addInterceptor(EncryptionInterceptor())
            .addInterceptor(TokenInterceptor(cryptoHelper,cleanRun))
            .addInterceptor(interceptor)
            .build()
    }

// DecryptionConverter.kt 进行解密
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("http://rpc.example/api/RpcService.ashx/")
            .client(okHttpClient)
            .addConverterFactory(DecryptionConverter(cryptoHelper))
            .addConverterFactory(GsonConverterFactory.create(typeAdapterGson))
            .build()
    }

    var cleanRun: Runnable? = null

    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }
}
