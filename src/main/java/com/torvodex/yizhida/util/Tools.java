/*
 * Short forwarding helpers over ViewUtils, Context resources and FileUtil.
 */
package com.torvodex.yizhida.util;

import android.content.Context;
import android.net.Uri;

/**
 * 常用小工具。
 */
public class Tools {

    public static int dip2px(Context context, float dp) {
        return ViewUtils.dp2px(context, dp);
    }

    /** 用字符串资源 resId 作格式，填入 args */
    public static String getFormat(Context context, int resId, Object... args) {
        // getString applies String.format, so args fill the resource's %s or %1$d placeholders in
        // order.
        return context.getString(resId, args);
    }

    /** Uri 对应的文件路径 */
    public static String getPathFromUri(Context context, Uri uri) {
        return FileUtil.getRealFilePathFromUri(context, uri);
    }
}
