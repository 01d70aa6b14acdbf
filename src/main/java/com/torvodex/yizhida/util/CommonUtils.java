/*
 * Debounces clicks through one timestamp shared by all callers and guarded by the class lock.
 */
package com.torvodex.yizhida.util;

/**
 * 通用的小工具。
 */
public class CommonUtils {

    /** 两次点击至少相隔的毫秒数 */
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long sLastClickTime;

    /** 距上次点击不到 MIN_CLICK_INTERVAL 毫秒时为 true（此次点击应忽略） */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Ignored clicks keep the old timestamp: taps at 0, 300 and 600 ms pass, are ignored, and
        // pass.
        if (now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
