// Stand-in for Huawei's secure-android log class (com.huawei.secure.android.common.util), which no
// registry serves: writes through android.util.Log.
package com.huawei.secure.android.common.util;

import android.util.Log;

public final class LogsUtil {
    private LogsUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
