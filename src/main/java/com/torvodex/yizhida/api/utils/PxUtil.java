/*
 * Converts dp to pixels by delegating to ViewUtils.dp2px.
 */
package com.torvodex.yizhida.api.utils;

import android.content.Context;

import com.torvodex.yizhida.util.ViewUtils;

/**
 * dp 转 px
 */
public class PxUtil {

    public static int dip2px(Context context, float dp) {
        return ViewUtils.dp2px(context, dp);
    }
}
