package com.torvodex.yizhida.util;

/**
 * 位标志。
 */
public class BitUtils {

    /** value 中是否有 bit 的任一位 */
    public static boolean hasBit(int value, int bit) {
        return (value & bit) != 0;
    }
}
