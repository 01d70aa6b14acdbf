/*
 * Tracks a gesture in raw screen coordinates from its down point. Once the finger moves farther
 * than the touch slop, the view takes the gesture from its children and follows the finger,
 * clamped inside its parent. A release that reaches this view without a drag counts as a click.
 */
package com.torvodex.yizhida.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating box that the user can drag anywhere inside its parent; a tap without a drag is a
 * click.
 */
public class DragView extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw coordinates are used because the view itself moves during the drag, and local
            // ones would shift with it.
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // E.g. a move of 3 px across and 4 px down is 5 px, which is under a slop of 8, so it
            // is still a tap.
            dragging = dragging || Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop;
        }
        // Returning true takes the rest of the gesture away from the child.
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                // Claiming the down is needed to receive the moves and the release.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                dragging = dragging || Math.hypot(dx, dy) > touchSlop;
                if (dragging) {
                    moveBy(dx, dy);
                    // The reference point resets after each move, so the next dx and dy are the
                    // step since the last event.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        float x = getX() + dx;
        float y = getY() + dy;
        if (parent != null) {
            // A 200 px wide view in a 1080 px parent keeps x between 0 and 880; a view wider than
            // its parent is pinned at 0.
            x = Math.max(0, Math.min(parent.getWidth() - getWidth(), x));
            y = Math.max(0, Math.min(parent.getHeight() - getHeight(), y));
        }
        setX(x);
        setY(y);
    }
}
