/*
 * ViewDragHelper lets the user drag only the last child and clamps its left edge between 0 and
 * range, which each layout pass sets to 70% of the width. Every position change goes through
 * dispatchDrag, which reports the fraction open and fires onOpen or onClose once each time the
 * content reaches an end. A release, open or close starts a settle animation that computeScroll
 * advances frame by frame. When canOpen is false, plain FrameLayout touch handling applies.
 */
package com.torvodex.yizhida.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * The main screen's side drawer: its first child is the menu, its last child the main content,
 * which the user drags (or open() slides) to the right to uncover the menu.
 */
public class DragLayout extends FrameLayout {

    public interface DragListener {
        void onOpen();

        void onClose();

        void onDrag(float percent);
    }

    /**
     * E.g. a layout 1080 px wide gives a range of 756 px.
     */
    private static final float MENU_WIDTH_RATIO = 0.7f;

    private final ViewDragHelper dragHelper;
    private DragListener dragListener;
    private boolean canOpen = true;
    /**
     * The last end state reported, so onOpen and onClose fire once per arrival rather than on
     * every frame at that end.
     */
    private boolean opened;
    /**
     * Stays 0 until the first layout; dispatchDrag guards its division for that case.
     */
    private int range;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return canOpen && child == mainView();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // With range 756, a left of 800 becomes 756 and a left of -20 becomes 0.
                return Math.max(0, Math.min(range, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // ViewDragHelper only treats a horizontal move as a drag of a child whose range is
                // positive.
                return range;
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                dispatchDrag(left);
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // A rightward fling opens and any leftward fling closes. With no velocity the half
                // point decides, e.g. range 756 and left 400 opens because 400 > 378.
                boolean toOpen = xvel > 0 || (xvel == 0 && releasedChild.getLeft() > range / 2);
                dragHelper.settleCapturedViewAt(toOpen ? range : 0, 0);
                invalidate();
            }
        });
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
        if (!canOpen) {
            close();
        }
    }

    public void open() {
        View main = mainView();
        if (!canOpen || main == null) {
            return;
        }
        // smoothSlideViewTo returns false when the view is already at the target. No animation
        // runs then, so the current position is reported directly to keep the listener and opened
        // in step.
        if (dragHelper.smoothSlideViewTo(main, range, 0)) {
            invalidate();
        } else {
            dispatchDrag(main.getLeft());
        }
    }

    private void close() {
        View main = mainView();
        if (main == null) {
            return;
        }
        if (dragHelper.smoothSlideViewTo(main, 0, 0)) {
            invalidate();
        } else {
            dispatchDrag(main.getLeft());
        }
    }

    private View mainView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private void dispatchDrag(int left) {
        // E.g. left 378 with range 756 gives 0.5.
        float percent = range == 0 ? 0 : (float) left / range;
        if (dragListener != null) {
            dragListener.onDrag(percent);
        }
        if (percent >= 1f && !opened) {
            opened = true;
            if (dragListener != null) {
                dragListener.onOpen();
            }
        } else if (percent <= 0f && opened) {
            opened = false;
            if (dragListener != null) {
                dragListener.onClose();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View main = mainView();
        // super.onLayout puts the content back at its layout position and loses the drag offset,
        // so the old left is saved first.
        int mainLeft = main == null ? 0 : main.getLeft();
        super.onLayout(changed, left, top, right, bottom);
        range = (int) (getWidth() * MENU_WIDTH_RATIO);
        if (main != null && mainLeft != 0) {
            // The saved offset is added back, capped at the new range, e.g. after the width
            // shrinks.
            main.offsetLeftAndRight(Math.min(mainLeft, range));
        }
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the view one step, and the redraw requests keep it going until
        // the target is reached.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canOpen) {
            return super.onInterceptTouchEvent(ev);
        }
        View main = mainView();
        // Open: a tap on the uncovered part of the content closes the drawer.
        if (opened && main != null && ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() >= main.getLeft()) {
            // The down is consumed, so the content does not receive the tap.
            close();
            return true;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canOpen) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Always true, so the helper receives the rest of the gesture.
        return true;
    }
}
