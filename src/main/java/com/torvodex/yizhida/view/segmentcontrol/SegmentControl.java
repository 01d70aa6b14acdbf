/*
 * Builds one equal-width TextView per text in a horizontal row with a rounded border. Every
 * selection goes through select, which recolours all segments and, when asked, calls the listener.
 * Taps and setCurrentIndex notify the listener; setText reselects without notifying. Setting a
 * listener posts one call with the current index, while setListenerQuietly lets subclasses skip
 * that call.
 */
package com.torvodex.yizhida.view.segmentcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodex.yizhida.R;

/**
 * A row of segments of which one is selected. The segments' texts come from the layout
 * (app:segmentTexts, separated by "|") or from setText. A tap selects a segment and reports its
 * index to the listener, which also hears the selected index once the control is shown after it is set.
 */
public class SegmentControl extends LinearLayout {

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#2F80ED");

    private int mCurrentIndex = 0;
    private OnSegmentControlClickListener mListener;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) dp(1), SELECTED_COLOR);
        border.setCornerRadius(dp(4));
        setBackground(border);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
        String texts = a.getString(R.styleable.SegmentControl_segmentTexts);
        a.recycle();
        if (texts != null) {
            // The bar is escaped because split takes a regular expression, where a bare | would
            // split between every character.
            setText(texts.split("\\|"));
        }
    }

    public void setText(String... texts) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView segment = new TextView(getContext());
            segment.setText(texts[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            segment.setPadding(0, (int) dp(6), 0, (int) dp(6));
            segment.setOnClickListener(v -> select(index, true));
            // A width of 0 with weight 1 gives every segment an equal share of the row.
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the previous index when it still exists and otherwise clamps it to the last
        // segment; e.g. index 3 with two new texts becomes 1, and an empty array gives 0.
        select(Math.min(mCurrentIndex, Math.max(0, texts.length - 1)), false);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        mListener = listener;
        if (mListener != null) {
            // The call is posted, so it runs after the current message and reads mCurrentIndex at
            // that time.
            post(() -> mListener.onSegmentControlClick(mCurrentIndex));
        }
    }

    public void setCurrentIndex(int index) {
        // There is no range check: an index outside the segments leaves every segment unselected
        // and is still reported to the listener.
        select(index, true);
    }

    public int getmCurrentIndex() {
        return mCurrentIndex;
    }

    protected void select(int index, boolean notify) {
        mCurrentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            // The cast relies on the children all being the TextViews that setText adds.
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == index;
            segment.setSelected(selected);
            segment.setTextColor(selected ? Color.WHITE : SELECTED_COLOR);
            segment.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
        }
        if (notify && mListener != null) {
            mListener.onSegmentControlClick(index);
        }
    }

    protected void setListenerQuietly(OnSegmentControlClickListener listener) {
        mListener = listener;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
