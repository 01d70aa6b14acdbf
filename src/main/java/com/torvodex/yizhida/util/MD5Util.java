package com.torvodex.yizhida.util;

import com.example.yzdnetlib.SignUtil;

/**
 * MD5 摘要：32 位大写十六进制，与 yzdnetlib 的 SignUtil.md5 相同。
 */
public class MD5Util {

    public static String MD5(String str) {
        return SignUtil.INSTANCE.md5(str);
    }
}
