/*
 * Device details sent at login. The class has only setters, so nothing in it reads the values
 * back, and any field never set keeps 0 or null.
 */
package com.torvodex.yizhida.api.bean;

/**
 * 登录时上报的设备信息
 */
public class Device {
    private int Platform;
    private String PlatformVersion;
    private String DeviceModel;
    private int DeviceID;
    private String DeviceToken;

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public void setPlatformVersion(String platformVersion) {
        PlatformVersion = platformVersion;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public void setDeviceID(int deviceID) {
        DeviceID = deviceID;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }
}
