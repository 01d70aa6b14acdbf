/*
 * Multiplies and divides floats through BigDecimal built from each float's shortest decimal text,
 * then converts the result back to float.
 */
package com.torvodex.yizhida.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 按十进制计算的浮点乘除，避免 float 直接运算的误差（如 0.1f * 3 得 0.3 而不是 0.30000001）。
 */
public class FloatOperationUtil {

    /** 除法保留的小数位数 */
    private static final int DIV_SCALE = 10;

    public static float mul(float v1, float v2) {
        // Float.toString gives the short decimal form, such as "0.1", rather than the float's
        // exact binary value.
        return new BigDecimal(Float.toString(v1)).multiply(new BigDecimal(Float.toString(v2))).floatValue();
    }

    /** 除数为 0 时同 float 除法（得到无穷大或 NaN） */
    public static float div(float v1, float v2) {
        if (v2 == 0) {
            return v1 / v2;
        }
        // The quotient is kept to 10 decimal places with HALF_UP before the float conversion; for
        // example, 1 / 3 becomes 0.3333333333.
        return new BigDecimal(Float.toString(v1))
                .divide(new BigDecimal(Float.toString(v2)), DIV_SCALE, RoundingMode.HALF_UP).floatValue();
    }
}
