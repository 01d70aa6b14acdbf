package com.example.yzdnetlib

/**
 * 标记需要加密的接口方法: EncryptionInterceptor 加密其请求体, DecryptionConverter 解密其返回
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NeedEncryption
