// Stand-in for Umeng's huawei push channel (org.android.agoo), which no registry serves: the vendor's
// push service is not on this machine, so registering only logs that the channel is unavailable.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
        Log.i("HuaWeiRegister", "huawei push channel not available");
    }
}
