/*
 * Rebuilds one child per adapter item whenever the adapter is set or its data changes, and wires
 * each child's click to the selection logic. Selected positions are kept in a list and pushed to
 * the children as their selected state after every change. Measuring and layout walk the children
 * in the same order and wrap rows by the same rule, with one 8 dp spacing between tags and between
 * rows. Only user taps reach the listener; setSelectPosition changes the selection silently.
 */
package com.torvodex.yizhida.view.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the adapter's tags in rows that wrap. In single (1) or multiple (2) checked mode a tap
 * selects tags and the listener gets the selected positions; in mode 0 tags are not selectable.
 */
public class FlowTagLayout extends ViewGroup {

    private static final int FLOW_TAG_CHECKED_NONE = 0;
    private static final int FLOW_TAG_CHECKED_SINGLE = 1;
    private static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Holds adapter positions, not items, in insertion order, which is the order the listener
     * receives. It survives reloads but is trimmed to the new item count.
     */
    private final List<Integer> mSelected = new ArrayList<>();
    private final int mSpacing;
    /**
     * The same observer instance is registered and unregistered, so replacing the adapter stops
     * the old one from triggering rebuilds.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One 8 dp gap, used both between tags in a row and between rows.
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    /**
     * Selects the tag at the position (the only one, in single mode) without telling the listener.
     */
    public void setSelectPosition(int position) {
        // The mode is checked only for single selection here; in mode 0 this call still marks the
        // tag, because only taps are gated by the mode.
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            mSelected.clear();
        }
        if (!mSelected.contains(position)) {
            mSelected.add(position);
        }
        refreshSelection();
    }

    private void reloadData() {
        // All children are dropped and recreated with a null convertView, so no tag view is reused
        // across reloads.
        removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // Drops selections past the new end. For example, with 5 tags and position 4 selected,
        // shrinking to 3 tags removes 4, while positions 0 to 2 stay selected even if their items
        // changed.
        mSelected.removeIf(position -> position >= count);
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tag = mAdapter.getView(i, null, this);
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // The captured position matches the child's index, and it stays correct because every
            // data change rebuilds all children.
            tag.setOnClickListener(v -> onTagClick(position));
        }
        refreshSelection();
    }

    private void onTagClick(int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            mSelected.clear();
            mSelected.add(position);
        } else if (mSelected.contains(position)) {
            // Integer.valueOf makes remove drop the element equal to the position, not the element
            // at that index.
            mSelected.remove(Integer.valueOf(position));
        } else {
            mSelected.add(position);
        }
        refreshSelection();
        if (mOnTagSelectListener != null) {
            // A copy is passed so the listener may keep or alter the list without touching
            // mSelected.
            mOnTagSelectListener.onItemSelect(this, new ArrayList<>(mSelected));
        }
    }

    private void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // Child index i is taken as adapter position i, which holds because reloadData adds
            // children in adapter order.
            getChildAt(i).setSelected(mSelected.contains(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps at least one tag on each row, so a tag wider than the line gets
            // a row to itself. An UNSPECIFIED width never wraps.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + mSpacing;
            // x carries a trailing spacing after each child, which is subtracted to get the row
            // width; e.g. two 50 px tags give x = 116 and a width of 108.
            widest = Math.max(widest, x - mSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row's height is added without a trailing spacing; e.g. two rows of 30 px give
        // 30 + 8 + 30 = 68, plus padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same wrap rule as onMeasure, shifted by the left padding. If the two
            // rules drift apart, rows would be placed beyond the measured height.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
