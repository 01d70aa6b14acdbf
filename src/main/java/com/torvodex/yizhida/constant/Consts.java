/*
 * Collects app-wide constants: numeric codes, string keys, image sizes and paging size. It also
 * holds a few mutable static fields for shared runtime state, and path helpers under the app's
 * internal files directory. The image and records helpers both build on getFile_path, so changing
 * that folder moves all three paths.
 */
package com.torvodex.yizhida.constant;

import android.content.Context;

import java.io.File;

public class Consts {

    /**
     * Each CODE_n and NUMn constant equals its own suffix, so CODE_3 is 3 and NUM3 is 3.
     */
    public final static int CODE_0 = 0;
    public final static int CODE_1 = 1;
    public final static int CODE_2 = 2;
    public final static int CODE_3 = 3;
    public final static int CODE_4 = 4;
    public final static int CODE_5 = 5;
    public final static int CODE_6 = 6;
    public final static int CODE_7 = 7;
    public final static int CODE_8 = 8;
    public final static int CODE_9 = 9;
    public final static int CODE_10 = 10;
    public final static int CODE_11 = 11;
    public final static int NUM0 = 0;
    /**
     * Unlike its neighbours, this one is the String "1", not an int.
     */
    public final static String CODE_01 = "1";
    public final static int NUM1 = 1;
    public final static int NUM2 = 2;
    public final static int NUM3 = 3;
    public final static int NUM4 = 4;
    public final static int NUM5 = 5;
    public final static int NUM6 = 6;
    public static final int FRIEND = 0;
    public static final int MINE = 1;

    public static final String MSG_TOAST = "MSG_TOAST";
    public static final String WAY_PSW = "way_psw";
    public static final String IS_AGREE = "isAgree";
    public static final String IS_BUY = "IS_BUY";
    //对话聊天id
    public static final String CIRCLE_ID = "CIRCLE_ID";
    //保存到本地路径
    public static String APP_IMAGE = "";
	
	/**
	 * Joins the internal files directory and a dot-prefixed folder name; it only builds the path
	 * and does not create the folder, so writers must make it first.
	 */
	public static String getFile_path(Context context) {
        return context.getFilesDir()+ File.separator + ".yizhida_files";
    }
    /**
     * Appends with a literal slash rather than File.separator; on Android both are the same,
     * giving for example <filesDir>/.yizhida_files/img.
     */
    public static String getImg_file_path(Context context) {
        return getFile_path(context)+ "/img";
    }
    public static String getRecorders_file_path(Context context) {
        return getFile_path(context)+ "/records";
    }
	
    /**
     * Mutable and shared: starts at 0, and any code may overwrite it, so readers see whatever was
     * last stored.
     */
    public static int title_barHeight = 0;

  
	//判断当前哪个聊天窗口处于显示状态
    public static String CURRENT_CHAT_ID = "gone";
    //判断当前聊天界面是否是在最前端显示
    public static String CURRENT_FRAGMENT_CHAT = "gone";
    public static final String RELEASEBEAN = "releaseBean";

    public static final String KEY_USELESS = "access_key";
    public static final String CODE_405 = "405";

    //图标原始尺寸
    public static final int IMG_SIZE = 300;
    //图标原始宽度
    public static final int IMG_SIZE_WIDTH = 200;
    public static final int DP_VALUE = 500;
    public static final int TRANSACTION_CODE = 36;
    //下单后跳转支付界面选择支付模式返回标识（微信[wxpay] or 支付宝[alipay]）
    public static final int ORDER_TAG = 0x6F;
    /*分页加载每页数量*/
    public static final int PAGE_COUNT = 12;
    /**
     * Plain non-final statics, empty until assigned; their values last only as long as the
     * process.
     */
    public static String LOCATION = "";
    public static String ACCESS_KEY = "";
    //赋值是用来判断初始值
    public static int DONT_SHOW_AGAIN = -100;
    /**
     * These differ from MotionEvent, where ACTION_DOWN is 0 and ACTION_UP is 1, so the two sets
     * must not be mixed.
     */
    public static final int ACTION_DOWN = 1;
    public static final int ACTION_UP = 2;
    /*百川平台的 taoke_pid,在这里设置.*/
    public static final String ALIBC_TAOKE_PID = "YOUR_ALIBC_TAOKE_PID";

    /******************* 权限 START ******************/
    /**
     * 读写存储器的请求码
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Derived from the storage code, giving 2 here and 3 for camera, so each permission request
     * result can be told apart by its code.
     */
    private static final int REQUEST_EXTERNAL_BLE = REQUEST_EXTERNAL_STORAGE + 1;
    private static final int REQUEST_EXTERNAL_CAMERA = REQUEST_EXTERNAL_STORAGE + 2;

    //读写权限
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    };
    //Camera权限
    private static String[] PERMISSIONS_CAMERA = {"android.permission.CAMERA"};

    //蓝牙权限
    private static String[] PERMISSIONS_BLE = {"android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH"};
}
