/*
 * Produces the request signature: ten header fields of a BaseRequestData are concatenated in
 * sorted key order, a fixed salt is appended, and the result is hashed with MD5 into uppercase
 * hex. QueryData and Sign are left out of the signed text, so the body content itself is not
 * covered. BaseUrlInterceptor calls appSign on every request that has a body.
 */
package com.example.yzdnetlib

import android.text.TextUtils
import com.example.yzdnetlib.gson.BaseRequestData
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap

/**
 * 签名加密工具类，不使用此类进行网络请求
 */
object SignUtil {
    /**
     * 对请求数据进行签名
     */
    fun appSign(reqData: BaseRequestData): String {
        // The comparator is plain case-sensitive String order, so entries come out as
        // ActionTimeSpan, BusinessCode, ClinicID, Culture, DeviceID, EmployeeID, FunctionName,
        // Platform, ServiceToken, Version, whatever order they are put in.
        val map = TreeMap<String, String> { key1, key2 -> key1.compareTo(key2) }
        with(map) {
            put("Version", reqData.Version)
            put("Culture", reqData.Culture)
            put("Platform", reqData.Platform)
            put("BusinessCode", reqData.BusinessCode)
            put(
                "FunctionName",
                reqData.FunctionName
            )
            // 设备Id
            put("DeviceID", reqData.DeviceID)
            put("ClinicID", reqData.ClinicID)
            // 员工Id
            put("EmployeeID", reqData.EmployeeID)
            put("ServiceToken", reqData.ServiceToken)
            //秒
            put("ActionTimeSpan", reqData.ActionTimeSpan)
        }
        val stringBuilder = StringBuilder()
        for ((key, value) in map.entries) {
            // Each key is written directly before its value with no separator, e.g.
            // "ActionTimeSpan1700000000BusinessCode1...".
            stringBuilder.append(key).append(value)
        }
        stringBuilder.append("<SIGN_SALT>")
        return md5(stringBuilder.toString())
    }


    /**
     * 对String进行md5加密
     */
    fun md5(str: String): String {
        // Empty input returns an empty string and is not hashed.
        if (TextUtils.isEmpty(str)) {
            return ""
        }
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("MD5")
            digest!!.reset()
            digest!!.update(str.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            println("NoSuchAlgorithmException caught!")
            System.exit(-1)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        val byteArray = digest!!.digest()
        val md5StrBuff = StringBuffer()
        for (i in byteArray.indices) {
            // toHexString drops leading zeros, so a byte such as 0x0A gives "a" and is padded to
            // "0a". This keeps every byte at two characters and the digest at 32 characters.
            if (Integer.toHexString(0xFF and byteArray[i].toInt()).length == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF and byteArray[i].toInt()))
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF and byteArray[i].toInt()))
            }
        }
        return md5StrBuff.toString().uppercase() //32位加密
    }
}
