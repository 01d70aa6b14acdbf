/*
 * Platform codes for a request's Platform field; value() returns the integer, 0 to 3, and
 * BaseRequest sends ANDROID_PHONE by default.
 */
package com.torvodex.yizhida.api.base;

/**
 * 平台标识如下：
 */
public enum PlatformType {
    /**
     * 0:未识别
     */
    Unkown(0),
    /**
     * 1:Android手机
     */
    ANDROID_PHONE(1),
    /**
     * 2:Android平板
     */
    ANDROID_PAD(2),
    /**
     * 3:Android屏端
     */
    AndroidScreen(3);

    private int value;

    PlatformType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
