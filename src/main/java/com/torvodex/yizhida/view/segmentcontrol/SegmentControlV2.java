package com.torvodex.yizhida.view.segmentcontrol;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The two-segment control of the stock screens: texts set in code, and a listener that hears only
 * changes of the selection (taps and setSelectedIndex).
 */
public class SegmentControlV2 extends SegmentControl {

    public SegmentControlV2(Context context) {
        super(context);
    }

    public SegmentControlV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        setListenerQuietly(listener);
    }

    public void setSelectedIndex(int index) {
        setCurrentIndex(index);
    }

    public int getSelectedIndex() {
        return getmCurrentIndex();
    }
}
