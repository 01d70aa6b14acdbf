// Stand-in for Umeng push (com.umeng.message), which no registry serves at the version the code uses:
// there is no push service here, so registering reports failure through the callback, and the
// display settings and handlers have nothing to act on.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void setPackageListenerEnable(boolean enable) {
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setEnableForeground(Context context, boolean enable) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void register(UPushRegisterCallback callback) {
        callback.onFailure("-1", "推送服务不可用");
    }

    public void onAppStart() {
        Log.i("PushAgent", "push service not available: no messages will arrive");
    }
}
