package com.example.yzdnetlib

import com.torvodex.yizhida.api.utils.Encrypt

/**
 * 报文加解密 (与 BaseRequest 相同的 DES 加密, 见 Encrypt)
 */
class CryptoHelper {

    /**
     * 解密已 URL 解码的返回报文
     */
    fun decrypt(text: String): String = Encrypt.decrypt(text)
}
