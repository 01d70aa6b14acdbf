// Stand-in for the Baidu push SDK's log class (com.baidu.android.common.logging), which no registry
// serves: writes through android.util.Log.
package com.baidu.android.common.logging;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
