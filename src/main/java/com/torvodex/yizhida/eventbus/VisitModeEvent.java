/*
 * Immutable event whose one int, the new visit mode, is set at construction and read through
 * getVisitMode.
 */
package com.torvodex.yizhida.eventbus;

/**
 * 就诊格式(VisitMode：1 中医格式，其它西医格式)改了
 */
public class VisitModeEvent {

    private int visitMode;

    public VisitModeEvent(int visitMode) {
        this.visitMode = visitMode;
    }

    public int getVisitMode() {
        return visitMode;
    }
}
