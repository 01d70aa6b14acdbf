/*
 * A RelativeLayout that passes each onSizeChanged call, with the new and old width and height, to
 * one optional listener. Setting a listener replaces the previous one, and null stops the
 * callbacks.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ResizeLayout extends RelativeLayout {

    private OnResizeListener mListener;

    public interface OnResizeListener {
        void OnResize(int w, int h, int oldw, int oldh);
    }

    public void setOnResizeListener(OnResizeListener l) {
        mListener = l;
    }

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The super call runs first so the listener is told only after RelativeLayout has handled
        // the change.
        super.onSizeChanged(w, h, oldw, oldh);
        if (null != mListener) {
            mListener.OnResize(w, h, oldw, oldh);
        }
    }
}
