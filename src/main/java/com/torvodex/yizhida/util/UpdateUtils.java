/*
 * Shows a new-version dialog on the given Activity and, when the user confirms, opens
 * mDownloadLink with an ACTION_VIEW intent. The link is read at click time, so callers must set it
 * before the user taps the button. In forced mode the dialog cannot be dismissed, and confirming
 * closes every activity through AppManager.
 */
package com.torvodex.yizhida.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 提示有新版本，确认后用系统浏览器打开下载地址 mDownloadLink。
 */
public class UpdateUtils {

    private final Activity mActivity;
    /** 新版本安装包的下载地址 */
    public String mDownloadLink;

    public UpdateUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * 显示更新提示。强制更新时不能取消，确认下载后关闭所有页面；否则可以"以后再说"。
     */
    public void showNoticeDialog(final boolean isForced) {
        // A finishing Activity can no longer host a dialog window, so nothing is shown.
        if (mActivity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本")
                .setMessage(isForced ? "当前版本已停止使用，请更新到最新版本。" : "有新版本可以更新，是否现在下载？")
                .setCancelable(!isForced)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    download();
                    // Runs after download(), so the view intent has already been sent when the
                    // pages close.
                    if (isForced) {
                        AppManager.getAppManager().finishAllActivity();
                    }
                });
        if (!isForced) {
            builder.setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    private void download() {
        // A null or empty link gives a toast instead of an intent.
        if (StringUtils.isEmpty(mDownloadLink)) {
            Toast.makeText(mActivity, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadLink)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "没有可以打开下载地址的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
