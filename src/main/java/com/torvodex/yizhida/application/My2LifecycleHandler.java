/*
 * Watches activity lifecycle events to check the login session and app version now and then. On
 * every third resume it calls RefreshEmployee and reads the response code as bit flags. An invalid
 * token triggers a silent re-login with saved credentials, and the AppCustom9 flag fetches version
 * info and shows an update dialog. If the re-login returns an AppCustom code, a blocking dialog
 * clears the saved password and sends the user back to LoginActivity. The resume and stop counters
 * are this class's only state.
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
import com.torvodex.yizhida.api.server.clinic.RefreshEmployee;
import com.torvodex.yizhida.api.server.global.GetAndroidVersion;
import com.torvodex.yizhida.api.server.global.LoginEmployee;
import com.torvodex.yizhida.api.utils.DeviceUtils;
import com.torvodex.yizhida.util.AppManager;
import com.torvodex.yizhida.util.BitUtils;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.UpdateUtils;
import com.socks.library.KLog;

import java.math.BigDecimal;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class My2LifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private int mResumedCount;// onActivityResumed 调用的次数
    /**
     * Counts stops, but only while they trail resumes by one or two.
     */
    private int mStoppedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 会在 activity 执行 onStart 之前调用。
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    //每次切换进出的时候会走这里，需要弹窗一定要每3次一弹
    @Override
    public void onActivityResumed(final Activity activity) {

        final Context context = activity.getApplicationContext();
        // The refresh runs when the resume count before the increment leaves remainder 2 modulo 3,
        // i.e. on the 3rd, 6th, 9th resume, and only once a clinic is loaded.
        if (mResumedCount % 3 == 2 && MedicalApplication.sInstance.getClinic() != null) {
            // The login employee is read without a null check, so this relies on an employee being
            // set whenever a clinic is.
            int employeeRole = MedicalApplication.sInstance.getLoginEmployee().getEmployeeRole();
            BigDecimal updatedTicks = MedicalApplication.sInstance.getClinic().getUpdatedTicks();
            final String version = StringUtils.getVersionName(activity);
            // The application context is used for the request, while the activity itself is kept
            // for dialogs and preferences in the callbacks.
            RefreshEmployee refreshEmployee = new RefreshEmployee(activity.getApplicationContext());
            refreshEmployee.refreshEmployee(employeeRole, updatedTicks, version, new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    KLog.e("RefreshEmployee:" + responseData.toString());
                    // The flags are checked in order: an invalid token wins over NewNotify, and
                    // only a response with AppCustom9 set and neither earlier flag goes on to the
                    // version check.
                    if ( BitUtils.hasBit( responseData.getCode(),  ResponseCode.InvalidToken.getValue() )) {
                        // 调用登录接口，刷新token
                        String username = PreferenceUtils.getPrefString(context, "username", "");
                        String password = PreferenceUtils.getPrefString(context, "password", "");
                        login(activity, username, password);
                        Log.e("checkUpdate", "处理token失效问题,重新登录多一次");
                        return;
                    } else if (BitUtils.hasBit(responseData.getCode(), ResponseCode.NewNotify.getValue())) {
                        Log.e("checkUpdate", "需要同步数据");
                        return;
                    } else if ( !BitUtils.hasBit(responseData.getCode(),  ResponseCode.AppCustom9.getValue())) {
                        return;
                    }
                    Log.e("checkUpdate", "提示需要更新版本");
                    // The update dialog is shown unless the update_dialog_show preference has been
                    // set to false; a missing preference counts as true.
                    if (PreferenceUtils.getPrefBoolean(activity, "update_dialog_show", true)) {
                        GetAndroidVersion getAndroidVersion = new GetAndroidVersion(activity);
                        getAndroidVersion.getAndroidVersion(version, new RequestCallBack() {

                            @Override
                            public void onSuccess(ResponseData responseData) {
                                Log.e("checkUpdate", "onSuccess");
                                // The content is expected to be a JSON object with Link, Version
                                // and IsForced; absent keys give "" for the strings and false for
                                // IsForced.
                                String version = responseData.getContent();
                                if(!StringUtils.isEmpty(version)){
                                    try {
                                        JSONObject jsonObject = new JSONObject(version);
                                        String link = jsonObject.optString("Link");
                                        String latestVersion = jsonObject.optString("Version");
                                        boolean isForced = jsonObject.optBoolean("IsForced");
                                        UpdateUtils updateUtils = new UpdateUtils(activity);
                                        // Only the download link is handed to UpdateUtils;
                                        // latestVersion is read but not passed on.
                                        updateUtils.mDownloadLink = link;
                                        updateUtils.showNoticeDialog(isForced);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String errMsg, Throwable throwable) {

                            }
                        });
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }

            });


        }
        // The counter is incremented after the check, so the first resume sees 0 and no refresh
        // fires until the third.
        mResumedCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Example: with 3 resumes and 1 stop the gap is 2, so mStoppedCount becomes 2. A gap of 0
        // or 3 or more leaves it unchanged.
        int stoppedCount =  mResumedCount - mStoppedCount;
        if(stoppedCount ==1 || stoppedCount==2){
            mStoppedCount++;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }


    /**
     * Re-authenticates after an invalid token. Blank credentials end the attempt silently, and
     * success codes outside AppCustom0 to AppCustom9 are ignored.
     */
    private void login(final Activity activity, String username, String password) {
        LoginEmployee loginEmployee = new LoginEmployee(activity.getApplicationContext());
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            return;
        }
        loginEmployee.loginEmployee(username, password, DeviceUtils.getDeviceInfo(activity.getApplicationContext()), new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                String desc = "";
                int retCode = responseData.getCode();
                // The numeric code is mapped back to a ResponseCode constant, and every AppCustom
                // value is treated as a login rejection whose server message is shown to the user.
                switch (ResponseCode.valueOf(retCode)) {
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
                        desc = responseData.getMessage();
                        showDialog(activity, desc);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


    /**
     * Shows a dialog the user cannot dismiss except through the confirm button, which forces a
     * fresh login.
     */
    private void showDialog(final Activity activity, String desc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(desc);
        builder.setCancelable(false);
        builder.setPositiveButton("确   定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Setting loginStatus to 2 and clearing the saved password stops a later silent
                // re-login from reusing the old credentials.
                PreferenceUtils.setPrefInt(activity.getApplicationContext(), "loginStatus", 2);
                PreferenceUtils.setPrefString(activity.getApplicationContext(), "password", "");
                // All tracked activities are finished before LoginActivity starts, so the user
                // cannot go back into the logged-out screens.
                AppManager.getAppManager().finishAllActivity();
                Intent login = new Intent(activity, LoginActivity.class);
                login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(login);
            }
        });
        builder.create().show();
    }

}
