// Stand-in for Umeng's vivo push channel (org.android.agoo), which no registry serves: the vendor's
// push service is not on this machine, so registering only logs that the channel is unavailable.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
        Log.i("VivoRegister", "vivo push channel not available");
    }
}
