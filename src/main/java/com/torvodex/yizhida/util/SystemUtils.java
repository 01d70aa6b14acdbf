/*
 * Places a phone call from an activity after asking AndPermission for the CALL_PHONE runtime
 * permission. Granting starts the call at once, while denial only shows a toast, so the caller
 * gets no result either way.
 */
package com.torvodex.yizhida.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class SystemUtils {
    public static void dialPhone(final Activity activity, final String phoneNum) {
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // ACTION_CALL dials straight away with no dialer confirmation, which is
                        // why the permission is needed; the number is appended to tel: unchanged.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                        activity.startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Toast.makeText(activity, "请去系统权限设置处打开电话拨打权限", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }
}
