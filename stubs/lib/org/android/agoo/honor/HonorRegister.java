// Stand-in for Umeng's honor push channel (org.android.agoo), which no registry serves: the vendor's
// push service is not on this machine, so registering only logs that the channel is unavailable.
package org.android.agoo.honor;

import android.content.Context;
import android.util.Log;

public final class HonorRegister {
    private HonorRegister() {
    }

    public static void register(Context context) {
        Log.i("HonorRegister", "honor push channel not available");
    }
}
