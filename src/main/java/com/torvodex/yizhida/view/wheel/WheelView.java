/*
 * Draws the adapter's items itself instead of holding them as children. Each item view is fetched
 * from the adapter into a per-slot cache, measured to the wheel's width and a shared row height,
 * and painted at its distance from the centre row. Every change of current item goes through
 * changeCurrentItem, which notifies the changing listeners and redraws. Drags move one item each
 * time the finger passes half a row; taps and animated setCurrentItem calls jump directly. The row
 * height is taken from a measured item and reset whenever the adapter or its data changes.
 */
package com.torvodex.yizhida.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvodex.yizhida.view.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the items of a WheelViewAdapter one above the other, the current one in the
 * middle between two lines. Dragging moves through the items and tapping an item above or below
 * scrolls to it; scrolling listeners hear when such a move starts and ends, changing listeners
 * each change of the current item.
 */
public class WheelView extends View {

    /**
     * The wheel asks for this many rows of height; e.g. 40 px rows and no padding give 200 px.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int itemHeight = 0;
    /**
     * The pixels the rows are shifted by the current drag, kept within half a row either way by
     * drag.
     */
    private float dragOffset = 0;
    private float lastTouchY;
    private float downY;
    private boolean scrolling;
    private final int touchSlop;
    private final Paint linePaint = new Paint();
    /**
     * Serves only as the parent handed to the adapter. Item views are never attached to it or to
     * this view, which is why itemView measures and lays them out by hand.
     */
    private final LinearLayout itemsParent;
    /**
     * Indexed by draw slot rather than item index, so the n-th row drawn in a frame reuses the
     * view drawn n-th in the previous frame.
     */
    private final List<View> recycledViews = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Zero makes itemHeight(int) measure again on its next call, so new data with taller
            // rows changes the wheel's height.
            itemHeight = 0;
            int count = getItemsCount();
            if (currentItem >= count) {
                currentItem = Math.max(0, count - 1);
            }
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        itemsParent = new LinearLayout(context);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        recycledViews.clear();
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // Runs the same reset as a data change, so the new adapter's row height is measured and
        // the view is laid out again.
        dataObserver.onChanged();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to the item; an animated move is a scroll, reported to the scrolling listeners.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are clamped, e.g. 12 on a 10-item wheel becomes 9. An index equal
        // to the current one reports nothing.
        index = Math.max(0, Math.min(count - 1, index));
        if (index == currentItem) {
            return;
        }
        if (animated) {
            notifyScrollingStarted();
            changeCurrentItem(index);
            // The finish is posted, so scrolling listeners see the start, then the change, and the
            // finish only after the current message; no frames are animated in between.
            post(this::notifyScrollingFinished);
        } else {
            changeCurrentItem(index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        // Iterates over a copy, so a listener can add another listener from its callback without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    private void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    private void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    private View itemView(int index, int slot, int width) {
        View cached = slot < recycledViews.size() ? recycledViews.get(slot) : null;
        View view = viewAdapter.getItem(index, cached, itemsParent);
        if (view == null) {
            return null;
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (slot < recycledViews.size()) {
            recycledViews.set(slot, view);
        } else {
            recycledViews.add(view);
        }
        // Until the row height is known, the view is measured with an unconstrained height to find
        // its natural height; afterwards every row is forced to that height.
        int height = itemHeight > 0 ? MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height);
        // Laying out at the origin lets onDraw place the view with a canvas translation alone.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private int itemHeight(int width) {
        if (itemHeight == 0 && getItemsCount() > 0) {
            // The current item, drawn into slot 0, decides the height of every row. Math.max keeps
            // the width at least 1 px before the view has a width.
            View view = itemView(currentItem, 0, Math.max(width, 1));
            itemHeight = view == null ? 0 : view.getMeasuredHeight();
        }
        if (itemHeight == 0) {
            // The fallback is 40 dp when there are no items or the adapter returned no view.
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = itemHeight(width) * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int rowHeight = itemHeight(width);
        float centerTop = (getHeight() - rowHeight) / 2f;
        int count = getItemsCount();
        // The number of rows drawn on each side of the centre, one more than fit, so a row dragged
        // in at the edge is drawn. For example, a 200 px wheel with 40 px rows draws 3 rows each
        // side, 7 in all.
        int half = getHeight() / rowHeight / 2 + 1;
        int slot = 0;
        // slot counts only the rows actually drawn, so near either end of the list the slots shift
        // and the adapter rebinds the cached views.
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            View view = itemView(index, slot++, width);
            if (view == null) {
                continue;
            }
            canvas.save();
            // Row i sits i rows from the centre plus the drag offset; e.g. with height 200, 40 px
            // rows and an offset of 10, row -1 starts at 80 - 40 + 10 = 50.
            canvas.translate(getPaddingLeft(), centerTop + i * rowHeight + dragOffset);
            view.setAlpha(i == 0 ? 1f : 0.4f);
            view.draw(canvas);
            canvas.restore();
        }
        // The two lines span the full width at the top and bottom of the centre row, whatever the
        // drag offset.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastTouchY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture, so vertical drags
                    // reach the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop still counts as a possible tap; beyond it the
                // drag starts and the scrolling listeners are told once.
                if (!scrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    scrolling = true;
                    notifyScrollingStarted();
                }
                if (scrolling) {
                    drag(event.getY() - lastTouchY);
                }
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    // The leftover offset is dropped, so the wheel snaps to the current row
                    // without animating.
                    dragOffset = 0;
                    invalidate();
                    notifyScrollingFinished();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int rowHeight = itemHeight(getWidth());
                    float centerTop = (getHeight() - rowHeight) / 2f;
                    // Computes the tapped row relative to the centre row; floor keeps taps above
                    // the centre negative. For example, with centreTop 80 and 40 px rows, y = 30
                    // gives floor(-1.25) = -2, two items up.
                    int rows = (int) Math.floor((event.getY() - centerTop) / rowHeight);
                    if (rows != 0) {
                        // Goes through the animated path, so out-of-range targets are clamped and
                        // the scrolling listeners hear a start and a finish.
                        setCurrentItem(currentItem + rows, true);
                    }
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

    private void drag(float dy) {
        int rowHeight = itemHeight(getWidth());
        dragOffset += dy;
        // Each time the offset passes half a row, one item moves in and the offset shifts back a
        // full row; e.g. with 40 px rows an offset of 25 becomes -15, with the previous item now
        // current.
        while (dragOffset > rowHeight / 2f && currentItem > 0) {
            dragOffset -= rowHeight;
            changeCurrentItem(currentItem - 1);
        }
        while (dragOffset < -rowHeight / 2f && currentItem < getItemsCount() - 1) {
            dragOffset += rowHeight;
            changeCurrentItem(currentItem + 1);
        }
        float limit = rowHeight / 2f;
        // At the list's ends the loops stop, and this clamp keeps the rows from sliding more than
        // half a row past the first or last item.
        dragOffset = Math.max(-limit, Math.min(limit, dragOffset));
        invalidate();
    }
}
