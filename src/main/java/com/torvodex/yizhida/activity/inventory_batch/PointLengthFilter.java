/*
 * Limits the digits allowed after the decimal point as an Android InputFilter. filter returns null
 * to accept a change, an empty string to reject it, or a shortened part of the inserted text;
 * digits placed before an existing dot are not limited.
 */
package com.torvodex.yizhida.activity.inventory_batch;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 小数点后保留位数过滤
 */

public class PointLengthFilter implements InputFilter {
    /**
     * Maximum number of decimal digits; the constructor always replaces the default of 1.
     */
    private int KEEP_SEVERAL_DECIMAL_PLACES = 1;

    public PointLengthFilter(int keepSevDecimaPlaces) {
        KEEP_SEVERAL_DECIMAL_PLACES = keepSevDecimaPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // An empty source is a deletion, which is accepted as it is.
        if (("").equals(source.toString())) {
            return null;
        }
        String dTex = dest.toString();
        if (TextUtils.isEmpty(dTex)) {
            // 输入框为空时，截掉超出保留位数的小数部分
            if (source.toString().contains(".")) {
                int sIndex = source.toString().indexOf(".");
                // With 2 places, pasting "3.14159" gives sIndex 1 and end 7 > 4, so "3.14" is
                // kept.
                if (end > sIndex + KEEP_SEVERAL_DECIMAL_PLACES + 1) {
                    source = source.subSequence(start, sIndex + KEEP_SEVERAL_DECIMAL_PLACES + 1);
                }
            }
            return source;
        } else {
            String[] splitArray = dTex.split("\\.");
            if ((splitArray != null && splitArray.length > 1)
                    && (dend > dTex.indexOf("."))) {// 小数位数已达上限时不再允许输入
                // With 2 places and dest "3.14", this gives 2 + 1 - 2 > 0, so typing after the dot
                // is rejected.
                if (splitArray[1].length() + 1 - KEEP_SEVERAL_DECIMAL_PLACES > 0) {
                    return "";
                }
            }
            if ((end >= KEEP_SEVERAL_DECIMAL_PLACES) && dTex.contains(".")
                    && (dend > dTex.indexOf("."))) {
                if (splitArray != null) {
                    // 只有整数部分和小数点时，最多插入保留位数个字符
                    if (splitArray.length == 1) {
                        return source.subSequence(start,
                                KEEP_SEVERAL_DECIMAL_PLACES);
                    }
                    // With 3 places, dest "3.1" and pasted "456", where is 2, so "45" is inserted.
                    int where = KEEP_SEVERAL_DECIMAL_PLACES - splitArray[1].length();
                    if (where > 0) {
                        // 小数超出的只插入需要的部分，多余的直接过滤掉
                        return source.subSequence(start, where);
                    } else {
                        // 小数位数已满，不再插入
                        return "";
                    }
                }
            }
            return source;
        }
    }
}
