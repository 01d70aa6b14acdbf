/*
 * Converts dp and sp sizes to pixels and colours an Activity's status bar. The dp methods hand off
 * to ViewUtils; the sp method scales by the display's scaledDensity itself.
 */
package com.torvodex.yizhida.util;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 屏幕尺寸换算和状态栏。
 */
public class DisplayUtils {

    /** 把状态栏设为 colorRes 颜色 */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar flag would stop the window from drawing its own status bar
        // colour, so it is cleared first. The flag added next makes the window draw the bar's
        // background, which setStatusBarColor needs.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static int dip2px(Context context, float dp) {
        return ViewUtils.dp2px(context, dp);
    }

    public static int dp2Px(Context context, int dp) {
        return ViewUtils.dp2px(context, dp);
    }

    public static int sp2Px(Context context, int sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 15sp at scale
        // 1.5 gives 22.5 + 0.5 = 23.
        return (int) (sp * scale + 0.5f);
    }
}
