/*
 * Holds the current screen socket in mSocket, shared by all registered listeners. Adding a
 * listener starts a connect when no socket is open and no attempt is under way; removing the last
 * one closes the socket. Connect attempts and the blocking read run on one daemon worker thread,
 * so a queued connect waits until any running read loop has ended. Every listener callback is
 * posted to the main thread, and the socket and connecting flag are volatile because the worker
 * writes them while other threads read them.
 */
package com.torvodex.yizhida.screen;

import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.bean.Employee;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 与局域网叫号屏的连接：有监听者时，依次连接登录员工 ScreenIPList 中各叫号屏的 9000 端口
 * （与 CallAppointment 探测的端口相同），连上一台即为已连接，并读取它发来的文本；
 * 断开或没有监听者时关闭连接。
 */
public class ScreenManager {

    /** 叫号屏监听的端口 */
    private static final int SCREEN_PORT = 9000;
    /**
     * Each address gets one second to accept, so with three listed screens that all fail,
     * onConnecFailed comes after about three seconds.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 1000;

    private static final ScreenManager sInstance = new ScreenManager();

    /**
     * Copy-on-write, so the main-thread loop in notifyListeners can iterate while other threads
     * add or remove listeners.
     */
    private final List<ConnectStausListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * One worker runs both the connect loop and the blocking read; a daemon thread does not keep
     * the process alive.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ScreenManager");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Posts every callback to the main looper, as the listener interface requires.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile Socket mSocket;
    /**
     * True from the moment a connect is queued until the worker finishes trying addresses.
     */
    private volatile boolean mConnecting;

    private ScreenManager() {
    }

    public static ScreenManager getInstance() {
        return sInstance;
    }

    public boolean isConnected() {
        Socket socket = mSocket;
        // A socket that was once connected keeps isConnected true after close, so isClosed has to
        // be checked too.
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public void addConnectListener(ConnectStausListener listener) {
        // Duplicates are ignored, so a listener receives each event once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        // Joining while a socket is open or an attempt is running only adds the listener; it gets
        // no onConnected for the existing connection.
        if (!isConnected() && !mConnecting) {
            connect();
        }
    }

    public void removeConnectListener(ConnectStausListener listener) {
        mListeners.remove(listener);
        // Closing the socket makes the blocked readLine fail, which ends the read loop.
        if (mListeners.isEmpty()) {
            close();
        }
    }

    private List<String> getScreenIps() {
        List<String> ips = new ArrayList<>();
        // No application instance or no logged-in employee gives an empty list, so connect does
        // nothing.
        Employee employee = MedicalApplication.sInstance == null ? null : MedicalApplication.sInstance.getLoginEmployee();
        if (employee != null && employee.getScreenIPList() != null) {
            for (String ip : employee.getScreenIPList()) {
                // Only entries matching Patterns.IP_ADDRESS are kept, in list order; null entries
                // and host names are dropped.
                if (ip != null && Patterns.IP_ADDRESS.matcher(ip).matches()) {
                    ips.add(ip);
                }
            }
        }
        return ips;
    }

    private void connect() {
        final List<String> ips = getScreenIps();
        // With no usable address no callback fires at all, not even onConnecFailed.
        if (ips.isEmpty()) {
            return;
        }
        // Set on the calling thread before the task is queued, so a second addConnectListener made
        // in the meantime does not start another attempt.
        mConnecting = true;
        notifyListeners(ConnectStausListener::onConnecting);
        mExecutor.execute(() -> {
            Socket connected = null;
            // Addresses are tried in order and the first that accepts wins; each failed socket is
            // closed before the next one is tried.
            for (String ip : ips) {
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(ip, SCREEN_PORT), CONNECT_TIMEOUT_MILLIS);
                    connected = socket;
                    break;
                } catch (IOException e) {
                    closeQuietly(socket);
                }
            }
            // Cleared before the failure is reported, so a listener reacting to onConnecFailed can
            // call addConnectListener and start a new attempt.
            mConnecting = false;
            if (connected == null) {
                notifyListeners(ConnectStausListener::onConnecFailed);
                return;
            }
            mSocket = connected;
            // All listeners may have left during the attempt, when removeConnectListener found no
            // socket to close; the new socket is then closed at once and no callback is sent.
            if (mListeners.isEmpty()) {
                close();
                return;
            }
            notifyListeners(ConnectStausListener::onConnected);
            // Blocks this worker thread until the screen ends the stream or the socket is closed.
            read(connected);
        });
    }

    /** 逐行读取叫号屏发来的文本，直到连接断开 */
    private void read(Socket socket) {
        // Lines are decoded as UTF-8 and delivered without their line terminator.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                final String content = line;
                // Copied into a final local because line changes on every loop, and the posted
                // lambda runs later on the main thread.
                notifyListeners(listener -> listener.onReceive(content));
            }
        } catch (IOException e) {
            // 连接断开
        }
        closeQuietly(socket);
        // Clears mSocket only if it still refers to this socket, so a newer connection stored
        // meanwhile is kept.
        if (mSocket == socket) {
            mSocket = null;
        }
        // Sent however the loop ends, including an end caused by close from removeConnectListener.
        notifyListeners(ConnectStausListener::onDisconnect);
    }

    private void close() {
        // The field is read once into a local and nulled first, so isConnected reports false
        // before the socket is closed.
        Socket socket = mSocket;
        mSocket = null;
        if (socket != null) {
            closeQuietly(socket);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // 已关闭
        }
    }

    /**
     * Lets notifyListeners take method references such as ConnectStausListener::onConnected.
     */
    private interface Event {
        void deliver(ConnectStausListener listener);
    }

    private void notifyListeners(final Event event) {
        // Listeners are read when the posted task runs, not when it is posted, so one added in
        // between also receives the event.
        mMainHandler.post(() -> {
            for (ConnectStausListener listener : mListeners) {
                event.deliver(listener);
            }
        });
    }
}
