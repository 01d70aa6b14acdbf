/*
 * Holds a pair of integers, Key and Value, each read and written through plain getters and setters
 * with no checks.
 */
package com.torvodex.yizhida.api.bean;

public class DoctorWaittingCount {

    private int Key;
    private int Value;

    public int getKey() {
        return Key;
    }

    public void setKey(int key) {
        Key = key;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }
}
