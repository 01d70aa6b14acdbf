/*
 * Resolves the file-server and global-server host addresses from stored preferences, falling back
 * to a built-in default when the stored string is empty or absent, and saves the chosen value
 * before returning it.
 */
package com.torvodex.yizhida.constant;

import android.text.TextUtils;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.util.PreferenceUtils;

public class Constants {
    //获取当前文件服务器地址
    public static String getFileHostUrl(){
        String host = PreferenceUtils.getPrefString(MdgAppliction.gainContext(), "FILE_HOST", "");
        if (TextUtils.isEmpty(host))
            host = "https://file.app.example/api/RpcService.ashx";
        // Writing the default back means later calls find a non-empty stored value and skip the
        // fallback branch.
        PreferenceUtils.setPrefString(MdgAppliction.gainContext(), "FILE_HOST", host);
        return host;
    }
    //获取当前全局(global)服务器地址
    public static String getGlobalHostUrl(){
        String host = PreferenceUtils.getPrefString(MdgAppliction.gainContext(), "GLOBAL_HOST", "");
        if (TextUtils.isEmpty(host))
            host = "https://g.app.example/api/RpcService.ashx";
        PreferenceUtils.setPrefString(MdgAppliction.gainContext(), "GLOBAL_HOST", host);
        return host;
    }
}
