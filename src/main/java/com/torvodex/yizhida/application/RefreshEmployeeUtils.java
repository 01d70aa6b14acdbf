/*
 * Runs the same employee refresh as the lifecycle handler on demand and reports the outcome to a
 * MyConsumer<Boolean>. refreshEmployee() sends the cached role, the clinic's updatedTicks and the
 * app version name, and the reply's code picks a dialog, a version check or a direct answer to the
 * consumer. The consumer gets false on a network failure and true when the caller may go on; the
 * branches that open a dialog hand the next step to that dialog instead. Both dialogs here also
 * clear the WaringConfig preferences before LoginActivity opens.
 */
package com.torvodex.yizhida.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.activity.login.LoginActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.RefreshEmployee;
import com.torvodex.yizhida.api.server.global.GetAndroidVersion;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.listener.MyConsumer;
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

/**
 * 刷新员工权限的工具类
 */
public class RefreshEmployeeUtils {

    /**
     * Requires a logged-in employee, whose role is read directly. The consumer gets true for
     * Normal with an unchanged role or an empty body, for NewNotify, for any unlisted code, for an
     * empty version reply, and for a version reply whose notice is held back. It gets false when
     * either request fails.
     */
    public static void refreshEmployee(Activity activity, MyConsumer<Boolean> consumer) {
        int employeeRole = MedicalApplication.sInstance.getLoginEmployee().getEmployeeRole();
        // A missing clinic is allowed and sends null ticks, whereas the lifecycle handler skips
        // the request entirely when there is no clinic.
        BigDecimal updatedTicks = MedicalApplication.sInstance.getClinic() == null ? null :
                MedicalApplication.sInstance.getClinic().getUpdatedTicks();
        final String currentVersion = StringUtils.getVersionName(activity);

        final RefreshEmployee refreshEmployee = new RefreshEmployee(activity.getApplicationContext());
        refreshEmployee.refreshEmployee(employeeRole, updatedTicks, currentVersion, new RequestCallBack() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure of the refresh tells the caller to stop with false.
                consumer.accept(false);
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

                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    Employee refreshedEmployee = responseData.getContent(Employee.class);
                    Employee loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
                    // A changed role leaves the consumer uncalled; instead, the permission dialog
                    // sends the user to LoginActivity with auto_login.
                    if (refreshedEmployee != null && refreshedEmployee.getEmployeeRole() != loginEmployee.getEmployeeRole()) {
                        KLog.e("" );
                        showRefreshPermissionDialog(activity);
                    } else {
                        consumer.accept(true);
                    }
                } else if (responseData.getCode() == ResponseCode.InvalidDevice.getValue()) {
                    // For an invalid device or token, the logout dialog takes over and the
                    // consumer is not called.
                    KLog.e("RefreshEmployee：执行重新登录");

                    showDialog(activity, responseData.getMessage());
                } else if (responseData.getCode() == ResponseCode.InvalidToken.getValue()) {
                    //处理token失效问题,重新登录多一次
                    showDialog(activity, responseData.getMessage());
                    Log.e("checkUpdate", "处理token失效问题,重新登录多一次");
                } else if (responseData.getCode() == ResponseCode.NewNotify.getValue()) {
                    Log.e("checkUpdate", "需要同步数据");
                    // NewNotify is logged and treated as success for the caller.
                    consumer.accept(true);
                } else if (responseData.getCode() == ResponseCode.AppCustom9.getValue()) {
                    Log.e("checkUpdate", "提示需要更新版本");
                    // When an update is due, the consumer's answer waits for the version reply,
                    // and a failure of that request also gives false.
                    new GetAndroidVersion(activity).getAndroidVersion(currentVersion, new RequestCallBack() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            consumer.accept(false);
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
                            if (!StringUtils.isEmpty(responseData.getContent())) {
                                try {
                                    JSONObject data = new JSONObject(responseData.getContent());
                                    String link = data.optString("Link");
                                    String version = data.optString("Version");
                                    boolean isForced = data.optBoolean("IsForced");
                                    boolean shouldShowDialog = false;
                                    // These are the same show rules as the lifecycle handler.
                                    // Forced always shows; update_dialog_show set to false shows
                                    // every time; otherwise the notice shows at most once per 7
                                    // whole days.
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
                                            // non-forced check shows the notice. Six days and 23
                                            // hours since the last showing counts as 6 days and is
                                            // skipped.
                                            DateTime startTime = new DateTime(lastShowTime);
                                            DateTime endTime = new DateTime();
                                            Days d = Days.daysBetween(startTime, endTime);
                                            int days = d.getDays();
                                            if (days >= 7) {
                                                shouldShowDialog = true;
                                                // Only this branch stores the time, so the window
                                                // restarts only when a non-forced notice is shown
                                                // under the limit.
                                                PreferenceUtils.setPrefLong(activity, "key_update_dialog_last_show_time", System.currentTimeMillis());
                                            } else {
                                                shouldShowDialog = false;
                                            }
                                        }
                                    }
                                    // When the notice is shown, the consumer is not called and the
                                    // update dialog decides what happens next. When it is held
                                    // back, the caller continues with true.
                                    if (shouldShowDialog) {
                                        UpdateUtils updateUtils = new UpdateUtils(activity);
                                        updateUtils.mDownloadLink = link;
                                        updateUtils.showNoticeDialog(isForced);
                                    } else {
                                        consumer.accept(true);
                                    }
                                } catch (JSONException e) {
                                    // A body that is not a JSON object ends here after the error
                                    // is printed, with no call to the consumer.
                                    e.printStackTrace();
                                }
                            } else {
                                // An empty version reply leaves nothing to show, so the caller
                                // continues with true.
                                consumer.accept(true);
                            }
                        }
                    });
                } else {
                    // Any other code, including ones not handled above, lets the caller continue.
                    consumer.accept(true);
                }
            }
        });

    }


    /**
     * 弹出提示框
     *
     * @param context
     * @param content
     */
    private static void showDialog(final Activity context, String content) {
        // No dialog is built on an activity that is finishing.
        if (!context.isFinishing()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setMessage(content);
            dialog.setCancelable(false);
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This is a full logout. Besides setting the status and blanking the password,
                    // it clears every WaringConfig entry, which the lifecycle handler's version
                    // does not, and then finishes all tracked activities.
                    PreferenceUtils.setPrefInt(context.getApplicationContext(), "loginStatus", 2);
                    PreferenceUtils.setPrefString(context.getApplicationContext(), "password", "");
                    context.getSharedPreferences("WaringConfig", Context.MODE_PRIVATE).edit().clear().apply();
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
    private static void showRefreshPermissionDialog(final Activity context) {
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
                    // WaringConfig is cleared before LoginActivity starts. The saved password and
                    // login status are kept, unlike in the logout dialog, and auto_login is passed
                    // along.
                    intent.putExtra("auto_login", true);
                    //清除提醒配置
                    SharedPreferences waringConfig =  context.getSharedPreferences
                            ("WaringConfig", Context.MODE_PRIVATE);
                    waringConfig.edit().clear().apply();
                    context.startActivity(intent);
                }
            });

            dialog.create().show();
        }
    }


}
