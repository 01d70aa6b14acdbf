/*
 * LinearLayout that keeps all touches from its children and acts as a single tap target. Each
 * ACTION_DOWN flips touchOn and requests a redraw. The ACTION_UP that follows a down consumed here
 * calls performClick, so click listeners set on the layout fire while children get no touch
 * events.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptLinearLayout extends LinearLayout {
    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes dispatch through unchanged; the interception below decides where events go.
        return super.dispatchTouchEvent(ev);

    }

    boolean touchOn;

    boolean mDownTouch=false;



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events other than DOWN and UP, such as MOVE, fall through and return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOn = !touchOn;
                invalidate();
                mDownTouch=true;
                return true;
            case MotionEvent.ACTION_UP:
                //需要在down的时候return true；之后的事件才能接收到。up的时候做点击事件，从而过滤长按等其他类型
                if(mDownTouch){
                    mDownTouch=false;
                    performClick();
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {


        // Every event is intercepted, so all of them reach onTouchEvent above instead of any
        // child.
        return true;

    }
}
