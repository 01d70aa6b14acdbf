/*
 * A single shared instance checks a set of permissions against an Activity. When all are already
 * granted the action gets onGranted at once; otherwise either the system dialog is started for
 * only the missing ones with REQUEST_CODE_PERMISSIONS, or each missing one is reported through
 * onDenied without asking.
 */
package com.torvodex.yizhida.permissionLibrary;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查一组权限，缺少的向用户申请，结果由 Activity 的 onRequestPermissionsResult 收到。
 */
public class PermissionsManager {

    /** 申请权限的请求码 */
    public static final int REQUEST_CODE_PERMISSIONS = 1;

    private static final PermissionsManager sInstance = new PermissionsManager();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return sInstance;
    }

    /**
     * 已全部授予时回调 onGranted。否则 request 为 true 时向用户申请未授予的权限（结果交给
     * Activity 的 onRequestPermissionsResult），为 false 时对每个未授予的权限回调 onDenied。
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                       PermissionsResultAction action, boolean request) {
        // A null Activity returns without any callback.
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        // Each permission is checked one by one; a null array throws here.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        if (request) {
            // Only the missing permissions are requested; the action gets no callback in this
            // branch, because the answer arrives in the Activity.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        } else if (action != null) {
            for (String permission : missing) {
                action.onDenied(permission);
            }
        }
    }
}
