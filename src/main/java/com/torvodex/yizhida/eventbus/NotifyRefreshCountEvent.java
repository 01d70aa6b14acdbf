/*
 * Event carrying a badge count and the fragment class it belongs to.
 */
package com.torvodex.yizhida.eventbus;

/**
 * 底部导航上某个界面的角标数：fragment 是该界面的类
 */
public class NotifyRefreshCountEvent {

    public Class<?> fragment;
    public int count;

    public NotifyRefreshCountEvent(Class<?> fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }
}
