/*
 * Keeps a SignalR hub connection open in a background Android service so that messages pushed by
 * the server reach the app. onCreate first promotes the service to the foreground on Android O and
 * later, then runs startConnection on a new thread. startConnection signs in with the token from
 * getPostString and subscribes to the NotifyMessage push. It parses each push into a list of
 * PatientMessage for updateDataAndTellUser. onDestroy stops the connection, while notifyMsgToUser
 * and the static notifyUser turn a message into a system notification.
 */
package com.torvodex.yizhida.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.chat.ChatActivity;
import com.torvodex.yizhida.api.utils.Encrypt;
import com.torvodex.yizhida.db.PatientMessage;
import com.torvodex.yizhida.enumobject.MessageDataType;
import com.torvodex.yizhida.receiver.NotificationReceiver;
import com.torvodex.yizhida.util.GsonUtils;
import com.socks.library.KLog;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.LongPollingTransport;

import org.json.JSONException;
import org.json.JSONObject;

public class SignalRService extends Service {
    /**
     * Set only by startConnection. It stays null when no clinic is loaded, which is why onDestroy
     * checks it before stopping.
     */
    private HubConnection mHubConnection;
    private final static String TAG = "SignalRService";
    /**
     * Id of the persistent foreground notification. Chat notifications use id 2, so the two never
     * replace each other.
     */
    private static final int NOTIFICATION_ID = 1;

    public SignalRService() {
    }

    @Override
    public void onCreate() {
        KLog.w("onCreate()");
        super.onCreate();
        // setForegroundService builds a NotificationChannel, a class that exists only from API 26,
        // hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setForegroundService();
        }
        // The connection work runs off the main thread because it does network I/O and blocks for
        // up to 2000 ms while waiting for the start to finish.
        new Thread(this::startConnection).start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KLog.w("onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        KLog.w("onBind()");
        return null;
    }

    /**
     * 加密服务Token并进行URL编码。
     */
    private String getPostString() {
        KLog.w("getPostString()");
        // Without a logged-in employee, the literal "-1" is sent in place of an encrypted token.
        if (MedicalApplication.sInstance.getLoginEmployee() == null)
            return "-1";
        String token = MedicalApplication.sInstance.getLoginEmployee().getServiceToken();
        String signalRToken = "";
        // The encrypted token is URL-encoded because it goes into a query string, where reserved
        // characters would otherwise be misread. If encryption or encoding throws, the exception
        // is dropped and the empty string is returned.
        try {
            String encrypt = Encrypt.encrypt(token);
            signalRToken = URLEncoder.encode(encrypt, "UTF-8");
        } catch (Exception e) {

        }
        return signalRToken;
    }

    /**
     * 开启SignalR长连接.
     */
    private void startConnection() {
        KLog.w("startConnection()");
        // With no clinic there is no server address, so the method returns before any connection
        // or listener is created.
        if (MedicalApplication.sInstance.getClinic() == null) {
            return;
        }
        String serverUrl = MedicalApplication.sInstance.getClinic().getWebURL() + "/signalr/hubs";
        // Example: a token T gives the query Bearer=T&R=1, which the client attaches to its
        // requests to the hub.
        String queryString = "Bearer=" + getPostString() + "&R=1";
        Logger logger = (message, level) -> message.replaceAll("\\\\", "");
        Platform.loadPlatformComponent(new AndroidPlatformComponent());
        // The false argument turns off the default /signalr URL suffix, since serverUrl already
        // carries its own path.
        mHubConnection = new HubConnection(serverUrl, queryString, false, logger);
        //使用chatHub创建hub代理，NotifyMessage是服务端推送消息的方法。
        HubProxy proxy = mHubConnection.createHubProxy("chatHub");
        Log.d(TAG, "startConnection: serverUrl=" + serverUrl);
        proxy.on("NotifyMessage", json -> {
            KLog.d("收到msg : " + json);
            try {
                // An anonymous TypeToken subclass keeps the generic type
                // ArrayList<PatientMessage>, which erasure would otherwise remove. This lets Gson
                // build PatientMessage objects rather than maps.
                Type type = new TypeToken<ArrayList<PatientMessage>>() {
                }.getType();
                ArrayList<PatientMessage> patientMessages = GsonUtils.getGson().fromJson(json, type);
                updateDataAndTellUser(patientMessages);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, String.class);
        SignalRFuture<Void> signalrFuture = mHubConnection.start(new LongPollingTransport(logger));
        try {
            // Waits at most 2000 ms. A timeout or failure is only logged and the method returns,
            // with no retry here.
            signalrFuture.get(2000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException e) {
            KLog.e(e);
        } catch (Exception e) {
            KLog.e(e);
        }
    }

    /**
     * 处理接收到的消息
     */
    private void updateDataAndTellUser(List<PatientMessage> list) {
        KLog.w("updateDataAndTellUser()");
        try {
            // A null or empty list is ignored; Gson returns null for a null or empty payload.
            if (list != null && list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 断开SignalR连接
     */
    @Override
    public void onDestroy() {
        KLog.w("onDestroy(), SignalR服务断开");
        super.onDestroy();
        if (mHubConnection != null) {
            mHubConnection.stop();
        }
    }

    /**
     * 设置前台服务
     */
    public void setForegroundService() {
        KLog.w("setForegroundService()");
        String NOTIFICATION_CHANNEL_ID = "huanHuanService";
        String channelName = getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_MIN;//无声
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
        notificationChannel.setDescription("前台常驻通知");

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.drawable.about_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在为您服务…")
                .setAutoCancel(true)
                .setOngoing(true);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // The channel has to exist before startForeground uses its id, or on Android O and
            // later the notification cannot be posted.
            manager.createNotificationChannel(notificationChannel);
        }
        startForeground(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * 系统通知栏提示用户，收到消息
     */
    private void notifyMsgToUser(PatientMessage patientMessage) {
        KLog.w("notifyMsgToUser()");
        // The alert is skipped when the message's patient id equals ChatActivity.PatientChatID.
        if(ChatActivity.PatientChatID !=patientMessage.getPatientID()) {
            String messageContent = null;
            // Text messages carry JSON, and their Text property becomes the preview; a missing key
            // or a parse failure leaves the preview empty. Other types get a bracketed label. A
            // type that matches none of the branches leaves the preview null, so the content reads
            // name:null.
            if (patientMessage.getMessageType() == MessageDataType.Text.getMessageType()) {
                JSONObject json = null;
                messageContent = "";
                try {
                    json = new JSONObject(patientMessage.getContent());
                    if (json.has("Text")) {
                        messageContent = json.getString("Text");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (patientMessage.getMessageType() == MessageDataType.Voice.getMessageType()) {
                messageContent = "[语音]";
            } else if (patientMessage.getMessageType() == MessageDataType.Image.getMessageType()) {
                messageContent = "[图片]";
            } else if (patientMessage.getMessageType() == MessageDataType.Video.getMessageType()) {
                messageContent = "[视频]";
            } else if (patientMessage.getMessageType() == MessageDataType.RichText.getMessageType()) {
                messageContent = "[咨询消息]";
            } else if (patientMessage.getMessageType() == MessageDataType.Link.getMessageType()) {
                messageContent = "[链接]";
            } else if (patientMessage.getMessageType() == MessageDataType.Prescription.getMessageType()) {
                messageContent = "[处方]";
            } else if (patientMessage.getMessageType() == MessageDataType.EMR.getMessageType()) {
                messageContent = "[病历消息]";
            } else if (patientMessage.getMessageType() == MessageDataType.Followup.getMessageType()) {
                messageContent = "[随访信息]";
            }
            // Example: a voice message from a patient named N yields the content N:[语音].
            notifyUser(patientMessage, this, getString(R.string.app_name), patientMessage.getPatientName()+":" + messageContent);
        }
    }

    /**
     * 系统通知栏提示用户，收到消息
     */
    public static void notifyUser(PatientMessage message, Context context, String title, String content) {
        KLog.w("notifyUser()");
        Intent intent = new Intent(context, NotificationReceiver.class);//点击后发送一个广播,感知用户是否点击
        intent.putExtra("PATIENT_MESSAGE", message);
        // Request code 0 and the same receiver intent are reused for every message.
        // FLAG_UPDATE_CURRENT therefore overwrites the extras of one shared PendingIntent, and a
        // tap delivers the latest message.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //FLAG_UPDATE_CURRENT更新当前PendingIntent所对应的Intent中的extras数据
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The chat channel is created again on each call; recreating an existing channel keeps the
        // user's settings. Below O, the channel id passed to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "chat";
            String name = "咨询消息";
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_MAX);
            if (manager != null) {
                manager.createNotificationChannel(mChannel);
            }
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "chat");
        // ~0 in setDefaults sets every bit, which turns on all default sound, vibration and
        // lights. setAutoCancel removes the notice once it is tapped.
        notification.setSmallIcon(R.drawable.about_icon)
                .setTicker(context.getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentIntent(pi)
                .setDefaults(~0)
                //锁屏时也显示通知内容
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                //最高优先级，配合setDefaults(~0)以弹出通知
                .setPriority(NotificationCompat.PRIORITY_MAX);
        // The fixed id 2 makes each new message replace the previous chat notification instead of
        // stacking.
        manager.notify(2, notification.build());
    }
}
