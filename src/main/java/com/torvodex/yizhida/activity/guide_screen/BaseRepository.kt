/*
 * Wraps one Retrofit service in cold Flows that each emit exactly one BaseResponseData<String>,
 * sending failures downstream as messages rather than exceptions. Callers pick a global or clinic
 * request by function name; the Any overloads serialize params to JSON with the shared Gson and
 * pass the String to the matching String overload. That overload builds the request and hands it
 * to request(), which makes the call only when the Flow is collected.
 */
package com.torvodex.yizhida.activity.guide_screen

import com.example.yzdnetlib.RetrofitClient
import com.example.yzdnetlib.gson.BaseRequestData
import com.example.yzdnetlib.gson.BaseResponseData
import com.torvodex.yizhida.activity.guide_screen.model.NetApi
import com.torvodex.yizhida.util.GsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class  BaseRepository {
    private val apiService = RetrofitClient.createService(NetApi::class.java)

    /**
     * Null params becomes "", so the String overload still receives a non-null value and always
     * sets queryData.
     */
    fun globalRequest(functionName: String, params: Any? = null): Flow<BaseResponseData<String>> {
        val data = params?.let {
            GsonUtils.getGson().toJson(it)
        } ?: ""
        return globalRequest(functionName, data)
    }

    /**
     * queryData is only set when non-null; an empty string is still passed through.
     */
    fun globalRequest(functionName: String, queryData: String? = null): Flow<BaseResponseData<String>> {
        val req = BaseRequestData.Builder()
            .apply {
                functionName(functionName)
                queryData?.run {
                    queryData(this)
                }
            }.buildGlobal()
        return request(req)
    }

    fun clinicRequest(functionName: String, params: Any? = null): Flow<BaseResponseData<String>> {
        val req = BaseRequestData.Builder()
            .functionName(functionName)
        val data = params?.let {
            GsonUtils.getGson().toJson(it)
        } ?: ""
        return clinicRequest(functionName, data)
    }

    fun clinicRequest(functionName: String, queryData: String? = null): Flow<BaseResponseData<String>> {
        val req = BaseRequestData.Builder()
            .apply {
                functionName(functionName)
                queryData?.run {
                    queryData(this)
                }
            }.buildClinic()
        return request(req)
    }

    /**
     * An HTTP error status yields an empty response carrying a fixed message. A null success body
     * makes !! throw, and catch turns that, or any network exception, into a response whose
     * message is the exception's message.
     */
    private fun request(req: BaseRequestData): Flow<BaseResponseData<String>> {
        return flow {
            val response = apiService.request(req)
            if (response.isSuccessful) {
                emit(response.body()!!)
            } else {
                val data = BaseResponseData<String>().apply {
                    message = "请求失败"
                }
                emit(data)
            }
        }.catch {
            val data = BaseResponseData<String>().apply {
                message = it.message.toString()
            }
            emit(data)
        }
    }
}
