/*
 * Lays child 0 across the full width and lines the other visible children up past its right edge,
 * or past its left edge when leftSwipe is false. It reveals them by scrolling the whole view
 * horizontally. A horizontal drag past the touch slop is claimed and scrolls the row within the
 * menu's width. On release the row animates fully open or closed, depending on whether more than
 * half the menu shows. A static field remembers the open row across all instances: smoothOpen sets
 * it, and the close paths and detach clear it.
 */
package com.torvodex.yizhida.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row with a hidden menu: the first child is the row's content, the other children are
 * menu buttons lying beyond its edge. A horizontal swipe (to the left, unless setLeftSwipe(false))
 * uncovers them; smoothClose/quickClose cover them again. In iOS mode a touch on another row first
 * closes the menu that is open.
 */
public class SwipeMenuView extends ViewGroup {

    /**
     * Shared by every instance. smoothOpen sets it, and each row clears it for itself in
     * smoothClose, quickClose and onDetachedFromWindow.
     */
    private static SwipeMenuView sOpenView;

    private final int touchSlop;
    private boolean ios = true;
    private boolean leftSwipe = true;
    /**
     * The sum of the visible menu children's widths, recomputed on each measure pass. It bounds
     * the scroll and sets the half-way point for opening.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Makes super.onTouchEvent handle press state and clicks for taps on the row.
        setClickable(true);
    }

    public SwipeMenuView setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // The content sets the row height from the parent's height spec; if child 0 is
                // GONE, the height stays 0.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            }
        }
        // Menu children take their natural width and exactly the content's height, so the buttons
        // match the row.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        // The width is the parent's spec size, so the menus lie outside the visible area until the
        // row is scrolled.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        content.layout(0, 0, width, content.getMeasuredHeight());
        // Menus start at the right edge and extend right, or at x = 0 and extend into negative x.
        // For example, two 80 px buttons on a 400 px row occupy 400..480 and 480..560 when swiping
        // left.
        int x = leftSwipe ? width : 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (leftSwipe) {
                child.layout(x, 0, x + w, child.getMeasuredHeight());
                x += w;
            } else {
                child.layout(x - w, 0, x, child.getMeasuredHeight());
                x -= w;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In iOS mode, a new touch on another row first animates the open row shut; the
                // touch itself still goes on.
                if (ios && sOpenView != null && sOpenView != this) {
                    sOpenView.smoothClose();
                }
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Either direction past the slop starts a drag; clamp later limits the scroll to
                // the menu's side.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    // Stops an enclosing list from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                // Starts the base press handling, so a tap without a drag still becomes a click.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Sends a cancel to the base handling, which ends the press state so no click
                    // fires after the drag.
                    cancelPress(event);
                }
                if (dragging) {
                    // Moving the finger 30 px left raises scrollX by 30 and uncovers a right-hand
                    // menu; clamp keeps the scroll within the menu's width.
                    scrollTo(clamp(getScrollX() + (int) (lastX - event.getX())), 0);
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // With a 160 px menu, a release past 80 px of scroll opens the menu fully;
                    // otherwise it closes.
                    if (Math.abs(getScrollX()) > menuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                // No drag took place, so the base class treats the gesture as a tap.
                return super.onTouchEvent(event);
            default:
                return true;
        }
    }

    private void cancelPress(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private int clamp(int scrollX) {
        // Left swipe allows 0 to menuWidth, right swipe allows -menuWidth to 0. With menuWidth 160
        // and left swipe, 200 becomes 160 and -20 becomes 0.
        return leftSwipe ? Math.max(0, Math.min(menuWidth, scrollX)) : Math.min(0, Math.max(-menuWidth, scrollX));
    }

    private void smoothOpen() {
        sOpenView = this;
        animateTo(leftSwipe ? menuWidth : -menuWidth);
    }

    public void smoothClose() {
        // Clears the shared field only when this row holds it, so closing an already closed row
        // leaves another row's open state in place.
        if (sOpenView == this) {
            sOpenView = null;
        }
        animateTo(0);
    }

    public void quickClose() {
        if (sOpenView == this) {
            sOpenView = null;
        }
        if (animator != null) {
            animator.cancel();
        }
        // Stops any running animation first, so a later frame cannot move the row after it jumps
        // to closed.
        scrollTo(0, 0);
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current scroll, so a reversal mid-animation continues from where the row
        // is.
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the static reference, so a detached row is neither kept nor closed later by
        // another row's touch.
        if (sOpenView == this) {
            sOpenView = null;
        }
        super.onDetachedFromWindow();
    }
}
