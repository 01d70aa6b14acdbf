/*
 * Event with one public flag: true shows the dot, false hides it.
 */
package com.torvodex.yizhida.eventbus;

/**
 * 聊天标签上的未读红点显示与否
 */
public class ShowDot {

    public boolean show;

    public ShowDot(boolean show) {
        this.show = show;
    }
}
