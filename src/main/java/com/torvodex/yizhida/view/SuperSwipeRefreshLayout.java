/*
 * Keeps a header container as the first child and treats the first other child as the target; both
 * are placed from one shared offset. A downward drag is intercepted only when the target cannot
 * scroll up. Half the finger travel becomes the offset, and setOffset lays out again and reports
 * the distance. On release the layout either starts refreshing, which animates the offset to the
 * header height, or animates back to zero. setRefreshing drives the same animation from code.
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
import android.widget.FrameLayout;

/**
 * Pull-to-refresh around one scrolling child (the target). Pulling down while the target is at its
 * top uncovers the header view; the listener hears the pull distance, whether letting go now would
 * refresh (the pull passed the header's height), and onRefresh when it does. The header stays
 * out until setRefreshing(false).
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    private static final float DRAG_RATE = 0.5f;

    /**
     * Added in the constructor, so it sits before any child inflated from XML.
     */
    private final FrameLayout headerContainer;
    private final int touchSlop;
    private final int defaultHeaderHeight;
    private OnPullRefreshListener listener;
    /**
     * When false, the target stays at the top and only the header slides down over it.
     */
    private boolean targetScrollWithLayout = true;
    private boolean refreshing;
    private boolean beingDragged;
    /**
     * Whether the current drag has passed the header height; it is stored so that onPullEnable
     * fires only when the value flips.
     */
    private boolean pullEnable;
    private float downY;
    /**
     * The current pull distance in pixels. The header's bottom edge sits at this y, and so does
     * the target's top when targetScrollWithLayout is set.
     */
    private int offset;
    private ValueAnimator animator;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerContainer = new FrameLayout(context);
        addView(headerContainer);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    public void setHeaderView(View header) {
        headerContainer.removeAllViews();
        if (header != null) {
            headerContainer.addView(header, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setHeaderViewBackgroundColor(int color) {
        headerContainer.setBackgroundColor(color);
    }

    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Animates from the current offset, so a call made mid-animation continues from where the
        // header is; false retracts the header to 0.
        animateOffsetTo(refreshing ? headerHeight() : 0);
    }

    /**
     * Returns the first child that is not the header container, or null when only the header
     * exists; any further children are neither measured nor laid out.
     */
    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerContainer) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int headerHeight() {
        int height = headerContainer.getMeasuredHeight();
        // Before the first measure pass, or with an empty header, the measured height is 0 and 60
        // dp is used instead (for example 180 px at density 3).
        return height > 0 ? height : defaultHeaderHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        headerContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY));
            // This only changes the result for UNSPECIFIED: under AT_MOST the target was measured
            // EXACTLY at the spec size, so the height stays the same.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = target.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int headerHeight = headerContainer.getMeasuredHeight();
        // The header hangs above the top edge by its own height and slides into view as the offset
        // grows; with a 180 px header and offset 90, it spans -90 to 90.
        headerContainer.layout(0, offset - headerHeight, width, offset);
        View target = target();
        if (target != null) {
            int top = targetScrollWithLayout ? offset : 0;
            target.layout(0, top, width, top + target.getMeasuredHeight());
        }
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        // The new offset takes effect in onLayout, so every drag step or animation frame triggers
        // a layout pass.
        requestLayout();
        if (listener != null) {
            listener.onPullDistance(offset);
        }
    }

    private void animateOffsetTo(int to) {
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling the previous animator first keeps two animators from writing the offset at
        // once.
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        // While the target can still scroll up, while refreshing, or while disabled, the gesture
        // is left alone. downY is still refreshed on each of these events, so once the target
        // reaches its top the pull is measured from there rather than from the original touch.
        if (!isEnabled() || refreshing || target == null || target.canScrollVertically(-1)) {
            downY = ev.getY();
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward travel beyond the touch slop counts; upward or small moves stay
                // with the target.
                if (ev.getY() - downY > touchSlop) {
                    beingDragged = true;
                }
                break;
            default:
                beingDragged = false;
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent.
        return beingDragged;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger travel from downY, never negative; a 240 px pull gives offset
                // 120.
                int distance = (int) Math.max(0, (event.getY() - downY) * DRAG_RATE);
                setOffset(distance);
                // With a 180 px header, the finger must travel 360 px before a release would
                // refresh.
                boolean enable = distance >= headerHeight();
                if (enable != pullEnable) {
                    pullEnable = enable;
                    if (listener != null) {
                        listener.onPullEnable(enable);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                // UP and CANCEL are handled alike, so a cancelled gesture that passed the
                // threshold still refreshes.
                if (pullEnable) {
                    pullEnable = false;
                    // refreshing is set before onRefresh, so the listener sees isRefreshing() as
                    // true, and touches are ignored until setRefreshing(false).
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    animateOffsetTo(0);
                }
                return true;
            default:
                return true;
        }
    }
}
