/*
 * Immutable event built once from a message position, the tapped image index as a String, and that
 * message's image URLs; readers get index and urls through getters.
 */
package com.torvodex.yizhida.eventbus;

/**
 * 查看聊天图片：position 是消息的位置，index 是点中的第几张，urls 是该消息的全部图片
 */
public class ShowChatImgEvent {

    private int position;
    private String index;
    private String[] urls;

    public ShowChatImgEvent(int position, String index, String[] urls) {
        this.position = position;
        this.index = index;
        this.urls = urls;
    }

    public String getIndex() {
        return index;
    }

    /**
     * Returns the array the constructor received, not a copy, so a change made to it is seen by
     * every holder of this event.
     */
    public String[] getUrls() {
        return urls;
    }
}
