/*
 * Callbacks that ScreenManager posts, covering connect attempts, their results, disconnection and
 * each received line.
 */
package com.torvodex.yizhida.screen;

/**
 * 与局域网叫号屏的连接状态回调（在主线程调用）。
 */
public interface ConnectStausListener {

    void onConnecting();

    void onConnected();

    void onConnecFailed();

    void onDisconnect();

    /** 叫号屏发来的一行文本 */
    void onReceive(String content);
}
