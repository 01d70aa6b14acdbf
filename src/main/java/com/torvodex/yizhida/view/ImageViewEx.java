/*
 * A plain View subclass with only the attribute constructor; it adds no behaviour of its own.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ImageViewEx extends View {
    public ImageViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
