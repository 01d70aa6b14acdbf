/*
 * Static helpers giving requests the device description, taken from YizhidaUtils, and the current
 * UI language.
 */
package com.torvodex.yizhida.api.utils;

import android.content.Context;

import com.torvodex.yizhida.api.bean.Device;
import com.torvodex.yizhida.util.YizhidaUtils;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 登录接口上报的设备信息 (平台, 系统版本, 机型)
     */
    public static Device getDeviceInfo(Context context) {
        return YizhidaUtils.getDevice(context);
    }

    /**
     * 当前语言, 作为请求的 Culture, 如 "zh"
     */
    public static String getLanguage(Context context) {
        // Takes the first locale of the configuration's locale list, the one with top priority.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
