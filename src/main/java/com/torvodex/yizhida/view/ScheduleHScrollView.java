/*
 * Adds nothing to HorizontalScrollView beyond its two constructors, so it measures and scrolls
 * exactly like the platform class.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontally scrolling week of the schedule table.
 */
public class ScheduleHScrollView extends HorizontalScrollView {

    public ScheduleHScrollView(Context context) {
        super(context);
    }

    public ScheduleHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
