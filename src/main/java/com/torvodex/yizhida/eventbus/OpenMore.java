/*
 * Immutable event holding one row index, fixed at construction and only read back through
 * getPosition.
 */
package com.torvodex.yizhida.eventbus;

/**
 * 常用语列表里展开第 position 条
 */
public class OpenMore {

    private int position;

    public OpenMore(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
