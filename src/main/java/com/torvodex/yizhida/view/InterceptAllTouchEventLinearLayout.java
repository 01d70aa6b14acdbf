/*
 * LinearLayout that takes every touch event away from its children while adding no touch handling
 * of its own.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 事件拦截容器，拦截容器内所有的touch事件
 */
public class InterceptAllTouchEventLinearLayout extends LinearLayout {
    public InterceptAllTouchEventLinearLayout(Context context) {
        super(context);
    }

    public InterceptAllTouchEventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptAllTouchEventLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptAllTouchEventLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning true already on ACTION_DOWN hands the gesture to this layout's own onTouchEvent.
     * Unless the layout is clickable, View's default handling returns false for the down event, so
     * the gesture goes back up to the parent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
