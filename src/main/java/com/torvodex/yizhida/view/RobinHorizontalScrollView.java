/*
 * A HorizontalScrollView subclass with no behaviour of its own; its constructors only pass their
 * arguments to the matching superclass constructors, so it acts exactly like its parent.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class RobinHorizontalScrollView extends HorizontalScrollView {
    public RobinHorizontalScrollView(Context context) {
        super(context);
    }

    public RobinHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobinHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
