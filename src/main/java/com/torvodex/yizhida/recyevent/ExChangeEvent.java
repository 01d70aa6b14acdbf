/*
 * Event with two public int fields, filled at construction and open to change by any holder.
 */
package com.torvodex.yizhida.recyevent;

/**
 * 拖动排序：fromPosition 的条目移到了 toPosition；拖动结束时两者都是 -1
 */
public class ExChangeEvent {

    public int fromPosition;
    public int toPosition;

    public ExChangeEvent(int fromPosition, int toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }
}
