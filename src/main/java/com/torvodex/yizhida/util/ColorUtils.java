/*
 * Builds round colour markers from colour text, falling back to grey when the text cannot be read.
 */
package com.torvodex.yizhida.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 颜色相关的小工具。
 */
public class ColorUtils {

    /** 无法解析的颜色用灰色表示 */
    private static final int UNKNOWN_COLOR = Color.GRAY;

    /**
     * 一个 size×size 像素的实心圆点，颜色为 color（如 "#FF0000"、"red"），用作试管颜色等标记。
     */
    public static Drawable setShapeColor(Context context, String color, int size) {
        int value;
        try {
            // A null color fails at trim with NullPointerException, which is a RuntimeException,
            // so it falls back to grey just like an unknown colour name.
            value = Color.parseColor(color.trim());
        } catch (RuntimeException e) {
            value = UNKNOWN_COLOR;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(value);
        drawable.setSize(size, size);
        // Bounds are set as well as size, so the drawable can be drawn directly without the caller
        // setting bounds.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
