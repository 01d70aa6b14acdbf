/*
 * Sets up push messaging for the app through the Umeng SDK. preInit and init use the same app key
 * and channel from PushConstants. init then configures the shared PushAgent, installs logging
 * message and click handlers through pushSetting, starts registration, and registers each
 * device-vendor channel. A successful registration saves the device token to preferences under
 * umeng_push_token. Every installed handler calls the SDK's default behaviour before logging, so
 * messages and clicks are handled as the SDK would handle them by default.
 */
package com.torvodex.yizhida.util.umeng;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.starting.StartingActivity;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {

    private static final String TAG = "PushHelper";

    /**
     * Gives the SDK only the app key and channel. The message secret, push agent setup and
     * registration all happen later in init.
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL);
    }

    public static void init(final Context context) {
        // The message secret and the phone device type are supplied here only, not in preInit.
        UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);
        // 获取消息推送代理实例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setPackageListenerEnable(false);
        // Must match the package of the app's R class, com.torvodex.yizhida, so that push
        // resources can be found.
        mPushAgent.setResourcePackageName("com.torvodex.yizhida");
        // Runs before register, so the message and click handlers are already on the agent when
        // registration starts.
        pushSetting(context);
        // Nothing after this call depends on the callback's outcome, so registerDeviceChannel runs
        // whether registration later succeeds or fails.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.i(TAG, "友盟注册成功 deviceToken --> " + deviceToken);
                // Uses the context captured from init. A later success overwrites any token saved
                // earlier under the same key.
                PreferenceUtils.setPrefString(context, "umeng_push_token", deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {
                // Failure is only logged. Nothing is written to preferences, so a token saved by
                // an earlier success stays in place.
                Log.e(TAG, "友盟注册失败 register failure：--> code:" + code + ",desc:" + desc);
            }
        });

        registerDeviceChannel(context);
    }

    /**
     * 注册设备厂商
     *
     * @param context
     */
    private static void registerDeviceChannel(Context context) {
        // MiPushRegistar, MeizuRegister and OppoRegister each receive the matching ID/key pair
        // from PushConstants. VivoRegister and HonorRegister take only the context.
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);
        // HuaWeiRegister needs an Application, so the application context is cast to one.
        HuaWeiRegister.register((Application) context.getApplicationContext());
        MeizuRegister.register(context, PushConstants.MEI_ZU_ID, PushConstants.MEI_ZU_KEY);
        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        VivoRegister.register(context);
        HonorRegister.register(context);
    }

    /**
     * Configures the PushAgent and installs two handlers, one for arriving messages and one for
     * notification clicks. Both only add logging on top of the superclass behaviour.
     */
    private static void pushSetting(Context mContext) {
        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.setEnableForeground(mContext, true);
        // 消息回调监听
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 通知栏的消息推送处理
             * @param context
             * @param uMessage
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // super runs first so the SDK's default notification handling still happens; the
                // raw payload is logged afterwards.
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(TAG, "收到友盟推送, notification receiver:" + uMessage.getRaw().toString());
            }

            /**
             * 自定义通知栏样式的回调方法, 更多推送回调在 UmengNotificationClickHandler 中
             * @param context
             * @param uMessage
             * @return
             */
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                Log.i(TAG, "getNotification, custom receiver:" + uMessage.getRaw().toString());
                // Returns the SDK's default notification unchanged; only the log line is added.
                return super.getNotification(context, uMessage);
            }

            /**
             * 自定义消息的回调方法
             * @param context
             * @param uMessage
             */
            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                // Same pattern as the notification case: default handling first, then a log of the
                // raw payload.
                super.dealWithCustomMessage(context, uMessage);
                Log.i(TAG, "custom receiver:" + uMessage.getRaw().toString());
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        // 通知点击回调监听
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            /**
             * 自定义行为的回调处理
             * @param context
             * @param uMessage
             */
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // Each click callback calls super before logging, so the default click action
                // still takes place.
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * 创建点击跳转至[启动页]的通知
     *
     * @param context 所在context
     */
    private static Notification createForegroundNotification(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "notification_channel_id_01";
        String channelName = "Foreground Service Notification";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(null, null);
            if (nm != null) {
                nm.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context.getApplicationContext(), channelId);
        builder.setCategory(Notification.CATEGORY_RECOMMENDATION);//设置通知类别
        builder.setSmallIcon(R.drawable.icon_home);//状态栏小图标
        builder.setContentTitle("NotificationTitle");//在通知窗口中显示内容的标题
        builder.setContentText("ContentText");//在通知窗口中显示内容的主要信息
        builder.setWhen(System.currentTimeMillis());//通知显示的时间
        Intent intent = new Intent(context, StartingActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context.getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        //浮动通知
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setFullScreenIntent(pendingIntent, false);
        return builder.build();
    }
}
