/*
 * Receives a broadcast carrying a serialized PatientMessage under the key PATIENT_MESSAGE, stores
 * it in a static field for the home page, and opens the app with that message attached as an
 * extra. If the app process is alive it goes straight to MainActivity; otherwise it calls
 * AppManager's finishAllActivity and then starts the package's launch activity.
 */
package com.torvodex.yizhida.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.db.PatientMessage;
import com.torvodex.yizhida.util.AppManager;
import com.torvodex.yizhida.util.Rutil;

public class NotificationReceiver extends BroadcastReceiver {
    //保存从通知中收到的病人消息，供主页使用
    public static PatientMessage patientMessage;
    @Override
    public void onReceive(Context context, Intent intent) {
        //判断程序是否运行
        boolean appAlive = Rutil.isAppAlive(context, "com.torvodex.yizhida");
        Intent startAppIntent;
        if (appAlive) {
            //程序在运行，直接发送到主页
            Intent mainIntent = new Intent(context, MainActivity.class);
            patientMessage = (PatientMessage) intent.getSerializableExtra("PATIENT_MESSAGE");
            mainIntent.putExtra("PATIENT_MESSAGE", patientMessage);
            // A receiver has no activity task of its own, so starting an activity from its Context
            // needs FLAG_ACTIVITY_NEW_TASK.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
        } else {
            //程序没有运行，打开程序
            startAppIntent = context.getPackageManager().getLaunchIntentForPackage("com.torvodex.yizhida");
            patientMessage = (PatientMessage) intent.getSerializableExtra("PATIENT_MESSAGE");
            //给打开的Activity传数据
            startAppIntent.putExtra("PATIENT_MESSAGE", patientMessage);
            startAppIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.getAppManager().finishAllActivity();
            context.startActivity(startAppIntent);
        }
    }
}
