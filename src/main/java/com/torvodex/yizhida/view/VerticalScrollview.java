/*
 * A ScrollView that never intercepts touch events, so its children always receive the whole
 * gesture. On DOWN and CANCEL it still passes the event to ScrollView's own onTouchEvent, so its
 * touch handling sees where a gesture starts and ends. Events that reach this view directly are
 * always consumed.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollview extends ScrollView {
    public VerticalScrollview(Context context) {
        super(context);
    }

    public VerticalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                Log.i("VerticalScrollview", "onInterceptTouchEvent: DOWN super false");
                // DOWN goes to ScrollView's handler so it can record the gesture start, yet
                // returning false keeps the event with the child.
                super.onTouchEvent(ev);
                return false;

            case MotionEvent.ACTION_MOVE:
                // Returning false on MOVE means a drag is never taken from a child. The view
                // scrolls only when move events come to onTouchEvent directly.
                return false;

            case MotionEvent.ACTION_UP:

                Log.i("VerticalScrollview", "onInterceptTouchEvent: UP super false");
                return false;

            case MotionEvent.ACTION_CANCEL:
                Log.i("VerticalScrollview", "onInterceptTouchEvent: CANCEL super false");
                // CANCEL is passed on so ScrollView can reset its touch state.
                super.onTouchEvent(ev);

                return false;

            default:
                Log.i("VerticalScrollview", "onInterceptTouchEvent: " + ev.getAction());
                break;
        }
        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        Log.i("VerticalScrollview", "onTouchEvent. action: " + ev.getAction());
        // This returns true whatever super returned, so the view keeps receiving the rest of any
        // gesture that reaches it.
        return true;
    }

}
