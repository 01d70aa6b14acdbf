// Stand-in for Umeng push (com.umeng.message), which no registry serves at the version the code uses:
// the hooks for arriving messages. No push service runs here, so none arrives.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }

    /** A custom notification for the message; null keeps the default one. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
