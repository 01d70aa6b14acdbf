/*
 * Abstract, so each caller must handle both outcomes; neither has a default body.
 */
package com.torvodex.yizhida.permissionLibrary;

/**
 * 权限检查的结果：全部已授予时 onGranted，否则对每个未授予的权限 onDenied。
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
