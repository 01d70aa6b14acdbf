/*
 * Tracks activity lifecycle callbacks to tell when the whole app comes back from the background,
 * and on that return re-checks the logged-in employee with the server. onActivityStarted and
 * onActivityStopped keep a shared count of started activities and set appInBackground when the
 * count reaches zero; the next onActivityResumed clears the flag and sends a RefreshEmployee
 * request. The response code picks the follow-up. A role change prompts a relogin that keeps the
 * password, an invalid device or token forces a full logout to LoginActivity, and an update code
 * fetches version info and may show the update notice.
 */
package com.torvodex.yizhida.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.activity.login.LoginActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.bean.Device;
import com.torvodex.yizhida.api.server.clinic.RefreshEmployee;
import com.torvodex.yizhida.api.server.global.GetAndroidVersion;
import com.torvodex.yizhida.api.server.global.LoginEmployee;
import com.torvodex.yizhida.api.utils.DeviceUtils;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.AppManager;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.UpdateUtils;
import com.socks.library.KLog;

import java.math.BigDecimal;

import org.apache.http.Header;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONException;
import org.json.JSONObject;

public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Counts the activities between onStart and onStop. When switching screens the new activity
     * starts before the old one stops, so the count only reaches 0 when no activity is visible.
     */
    private int foregroundActivityCount = 0;
    /**
     * Set in onActivityStopped when the count hits 0, then read and cleared by the next
     * onActivityResumed. This way the refresh runs once per return from the background, not on
     * every resume.
     */
    private boolean appInBackground;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        foregroundActivityCount++;
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        Context context = activity.getApplicationContext();
        // Only the first resume after the app went to the background triggers the check. The flag
        // is cleared before the request is sent, so later resumes skip it.
        if (appInBackground) {
            /*Executed when the app comes back to foreground
            from background*/
            KLog.e("从后台回来了");
            appInBackground = false;
            // Both the clinic and the login employee must be present, because the role and the
            // clinic's updatedTicks are read from them. Before login, nothing is sent.
            if (MedicalApplication.sInstance.getClinic() != null
                    && MedicalApplication.sInstance.getLoginEmployee() != null) {
                int employeeRole = MedicalApplication.sInstance.getLoginEmployee().getEmployeeRole();
                BigDecimal updatedTicks = MedicalApplication.sInstance.getClinic().getUpdatedTicks();
                final String currentVersion = StringUtils.getVersionName(activity);
                final RefreshEmployee refreshEmployee = new RefreshEmployee(activity.getApplicationContext());
                // The failure, start and finish hooks do nothing, so a network failure leaves the
                // current session as it is.
                refreshEmployee.refreshEmployee(employeeRole, updatedTicks, currentVersion, new RequestCallBack() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        KLog.e("RefreshEmployee, code : " + responseData.getCode() + ", content : " + responseData.toString());
                        // On Normal the server returns the current employee. Only a role that
                        // differs from the cached one opens the permission dialog; a null body is
                        // ignored.
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            Employee refreshedEmployee = responseData.getContent(Employee.class);
                            Employee loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
                            if (refreshedEmployee != null && refreshedEmployee.getEmployeeRole() != loginEmployee.getEmployeeRole()) {
                                KLog.e("" );
                                showRefreshPermissionDialog(activity);
                            }
                        } else if (responseData.getCode() == ResponseCode.InvalidDevice.getValue()) {
                            // Invalid device and invalid token both show the server's message in
                            // the logout dialog, which blanks the saved password and returns to
                            // LoginActivity.
                            KLog.e("RefreshEmployee：执行重新登录");

                            showDialog(activity, responseData.getMessage());
                        } else if (responseData.getCode() == ResponseCode.InvalidToken.getValue()) {
                            //处理token失效问题,重新登录多一次
                            showDialog(activity, responseData.getMessage());
                            Log.e("checkUpdate", "处理token失效问题,重新登录多一次");
                        } else if (responseData.getCode() == ResponseCode.NewNotify.getValue()) {
                            // NewNotify is only logged here; no sync is started from this handler.
                            Log.e("checkUpdate", "需要同步数据");
                        } else if (responseData.getCode() == ResponseCode.AppCustom9.getValue()) {
                            // AppCustom9 means an update is due. The handler fetches the version
                            // info for the current version name, then decides whether to show the
                            // update notice.
                            Log.e("checkUpdate", "提示需要更新版本");
                            new GetAndroidVersion(activity).getAndroidVersion(currentVersion, new RequestCallBack() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                }

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onSuccess(ResponseData responseData) {
                                    Log.e("checkUpdate", "onSuccess : " + responseData.getContent());
                                    // An empty body carries no version data, so no notice is
                                    // shown.
                                    if (!StringUtils.isEmpty(responseData.getContent())) {
                                        try {
                                            JSONObject data = new JSONObject(responseData.getContent());
                                            // optString and optBoolean fall back to defaults when
                                            // a key is missing, so a body without IsForced counts
                                            // as a non-forced update.
                                            String link = data.optString("Link");
                                            String version = data.optString("Version");
                                            boolean isForced = data.optBoolean("IsForced");
                                            boolean shouldShowDialog = false;
                                            // A forced update always shows the notice. For a
                                            // non-forced one, the update_dialog_show preference
                                            // (default true) decides: false shows the notice on
                                            // every return, and true applies the 7-day limit
                                            // below.
                                            if (isForced) {
                                                shouldShowDialog = true;
                                            } else {
                                                boolean updateDialogShow = PreferenceUtils.getPrefBoolean(activity, "update_dialog_show", true);
                                                if (!updateDialogShow) {
                                                    shouldShowDialog = true;
                                                } else {
                                                    // 非强制更新时，提示框最多每7天显示一次
                                                    long lastShowTime = PreferenceUtils.getPrefLong(activity, "key_update_dialog_last_show_time", 0L);
                                                    // An unset time reads as 0, the epoch, so the first
                                                    // non-forced check counts thousands of days and
                                                    // shows the notice. Example: if the notice was shown
                                                    // at noon on day 0, a return at 11:00 on day 7 is 6
                                                    // whole days by Days.daysBetween and is skipped,
                                                    // while one at 12:00 on day 7 counts 7 and shows it.
                                                    DateTime startTime = new DateTime(lastShowTime);
                                                    DateTime endTime = new DateTime();
                                                    Days d = Days.daysBetween(startTime, endTime);
                                                    int days = d.getDays();
                                                    if (days >= 7) {
                                                        shouldShowDialog = true;
                                                        // The time is stored only in this branch, so forced
                                                        // notices and the preference-off path never restart
                                                        // the 7-day window.
                                                        PreferenceUtils.setPrefLong(activity, "key_update_dialog_last_show_time", System.currentTimeMillis());
                                                    } else {
                                                        shouldShowDialog = false;
                                                    }
                                                }
                                            }
                                            if (shouldShowDialog) {
                                                // The download link is set on the helper before
                                                // showNoticeDialog is called, and isForced is passed
                                                // straight through to it.
                                                UpdateUtils updateUtils = new UpdateUtils(activity);
                                                updateUtils.mDownloadLink = link;
                                                updateUtils.showNoticeDialog(isForced);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The flag is assigned rather than only set to true, so a stop that leaves other
        // activities started clears it.
        foregroundActivityCount--;
        // 没有处于前台的activity时，认为app进入后台
        appInBackground = foregroundActivityCount == 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * 用户登录
     *
     * @param accountName    登录账号
     * @param accountPwd     登录密码
     */
    private void login(final Activity activity, String accountName, String accountPwd) {
        final Context context = activity.getApplicationContext();
        LoginEmployee loginEmployee = new LoginEmployee(context);
        // 用户名、密码不能为空
        if (StringUtils.isEmpty(accountName) || StringUtils.isEmpty(accountPwd)) {
            // Returns before any device info is read or any request is sent when either credential
            // is empty.
            return;
        }
        // 设备信息
        Device device = DeviceUtils.getDeviceInfo(context);
        loginEmployee.loginEmployee(accountName, accountPwd, device, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // The numeric code is mapped to the ResponseCode enum. Only AppCustom0 to
                // AppCustom9 show the server's message in the logout dialog; every other code,
                // including success, is ignored here.
                ResponseCode code = ResponseCode.valueOf(responseData.getCode());
                switch (code) {
                    case AppCustom0:
                    case AppCustom1:
                    case AppCustom2:
                    case AppCustom3:
                    case AppCustom4:
                    case AppCustom5:
                    case AppCustom6:
                    case AppCustom7:
                    case AppCustom8:
                    case AppCustom9:
                        showDialog(activity, responseData.getMessage());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
            }

        });
    }

    /**
     * 弹出提示框
     *
     * @param context
     * @param content
     */
    private void showDialog(final Activity context, String content) {
        // No dialog is built on an activity that is finishing, because a window cannot be attached
        // to an activity that is being closed.
        if (!context.isFinishing()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setMessage(content);
            // The dialog cannot be cancelled, so the only way out is the confirm button, which
            // ends the session.
            dialog.setCancelable(false);
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PreferenceUtils.setPrefInt(context.getApplicationContext(), "loginStatus", 2);
                    PreferenceUtils.setPrefString(context.getApplicationContext(), "password", "");
                    // This ends the session in full. Unlike the permission dialog, it blanks the
                    // saved password and finishes every activity AppManager tracks before opening
                    // the login screen.
                    AppManager.getAppManager().finishAllActivity();
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("clear", true);
                    context.startActivity(intent);

                }
            });

            dialog.create().show();
        }
    }

    /**
     * 弹出提示框
     *
     * @param context
     */
    private void showRefreshPermissionDialog(final Activity context) {
        // The relogin after a role change keeps the saved password and login status and adds the
        // auto_login extra. It does not call finishAllActivity; it relies on
        // FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above LoginActivity only when
        // LoginActivity is already in the task.
        if (!context.isFinishing()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setMessage("用户权限已更新");
            dialog.setCancelable(false);
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("clear", true);
                    intent.putExtra("auto_login", true);
                    context.startActivity(intent);

                }
            });

            dialog.create().show();
        }
    }
}
