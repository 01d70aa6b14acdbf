// Stand-in for Umeng's oppo push channel (org.android.agoo), which no registry serves: the vendor's
// push service is not on this machine, so registering only logs that the channel is unavailable.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "oppo push channel not available");
    }
}
