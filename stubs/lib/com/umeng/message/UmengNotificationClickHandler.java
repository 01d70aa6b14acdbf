// Stand-in for Umeng push (com.umeng.message), which no registry serves at the version the code uses:
// the hooks for a tapped notification. No push service runs here, so none is tapped.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void openActivity(Context context, UMessage msg) {
    }

    public void launchApp(Context context, UMessage msg) {
    }

    public void dismissNotification(Context context, UMessage msg) {
    }
}
