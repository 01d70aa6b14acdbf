/*
 * Holds a schedule slot as a begin hour and an end hour, both ints with getters; the class is
 * Java-serializable.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

/**
 * 医生排班时段
 */
public class Schedule implements Serializable {

    public int BeginHour;
    public int EndHour;

    public int getBeginHour() {
        return BeginHour;
    }

    public int getEndHour() {
        return EndHour;
    }
}
