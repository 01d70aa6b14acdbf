/*
 * A mutable pair of a string key and an int value, with an empty constructor and one that sets
 * both fields.
 */
package com.torvodex.yizhida.api.bean;

public class DoctorWaitingCount {
    private String Key;
    private int Value;

    public DoctorWaitingCount() {
    }

    public DoctorWaitingCount(String key, int value) {
        Key = key;
        Value = value;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }
}
