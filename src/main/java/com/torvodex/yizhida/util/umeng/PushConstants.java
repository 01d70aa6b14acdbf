/*
 * Holds the fixed app key, message secret and channel name used by PushHelper to start the push
 * SDK, along with the app IDs and keys that PushHelper passes to the individual vendor push
 * registrars.
 */
package com.torvodex.yizhida.util.umeng;

public class PushConstants {
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String APP_MASTER_SECRET = "YOUR_UMENG_APP_MASTER_SECRET";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String CHANNEL = "Umeng"; // 渠道名称

    //小米推送相关信息
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";
    //魅族推送相关信息
    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";
    //OPPO推送相关信息
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";
}
