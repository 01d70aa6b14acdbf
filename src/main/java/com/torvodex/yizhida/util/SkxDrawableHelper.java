/*
 * Tints a drawable with one colour through DrawableCompat.
 */
package com.torvodex.yizhida.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable 着色。
 */
public class SkxDrawableHelper {

    /** 返回着色为 color 的 drawable 副本，原 drawable 不变 */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() stops the tint from reaching other drawables that share the same constant
        // state. The DrawableCompat wrapping makes tint work on older platform versions as well.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(color));
        return wrapped;
    }
}
