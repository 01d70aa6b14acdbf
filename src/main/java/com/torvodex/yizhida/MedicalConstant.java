package com.torvodex.yizhida;

import android.graphics.Typeface;

/**
 * 应用内的常量。
 */
public class MedicalConstant {

    /** 数字和序号用的字体（assets 中的路径），也是全局默认字体 */
    public static final String NOTO_SANS_REGULAR_PATH = "fonts/NotoSans-Regular.ttf";

    /** MedicalApplication 启动时从 NOTO_SANS_REGULAR_PATH 载入 */
    public static Typeface NotoSans_Regular;
}
