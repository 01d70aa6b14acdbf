/*
 * LinearLayout that intercepts every touch event so its children never receive touches. It does
 * not override onTouchEvent, so the layout's own default View handling decides what happens.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.LinearLayout;

/**
 * 拦截touch事件的容器，不允许子View处理touch事件
 */

public class InterceptScrollContainer extends LinearLayout {

    private VelocityTracker velocityTracker;

    public InterceptScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollContainer(Context context) {
        super(context);
    }


    /**
     * Returning true from the first ACTION_DOWN keeps the whole gesture away from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
