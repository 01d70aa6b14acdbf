// Stand-in for Umeng's xiaomi push channel (org.android.agoo), which no registry serves: the vendor's
// push service is not on this machine, so registering only logs that the channel is unavailable.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "xiaomi push channel not available");
    }
}
