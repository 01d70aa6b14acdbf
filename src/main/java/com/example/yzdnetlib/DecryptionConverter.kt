/*
 * Decrypts the response bodies of Retrofit methods marked @NeedEncryption, then hands the plain
 * text to the next converter factory. Methods without the mark are left to the other factories.
 * Retrofit's nextResponseBodyConverter only asks factories registered after this one, so this
 * factory has to come before the Gson factory.
 */
package com.example.yzdnetlib

import java.lang.reflect.Type
import java.net.URLDecoder
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 解密 @NeedEncryption 接口的返回 (URL 解码后 DES 解密), 再交给后面的转换器 (Gson) 解析
 */
class DecryptionConverter(private val cryptoHelper: CryptoHelper) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null lets Retrofit ask the next factory, so responses of unmarked methods
        // never pass through decryption.
        if (annotations.none { it is NeedEncryption }) {
            return null
        }
        // Looked up once, when the converter is built, not for each response. Passing this factory
        // as the one to skip keeps Retrofit from choosing it again.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any> { body ->
            val contentType = body.contentType()
            // The whole body is read as a string, URL-decoded as UTF-8 and then decrypted.
            val text = cryptoHelper.decrypt(URLDecoder.decode(body.string(), "UTF-8"))
            // The plain text is wrapped again with the original content type, so the delegate
            // parses it like any other body.
            delegate.convert(text.toResponseBody(contentType))
        }
    }
}
