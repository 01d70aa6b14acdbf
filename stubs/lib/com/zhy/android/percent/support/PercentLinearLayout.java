// Stand-in for zhy's percent-support-extends, which no registry serves: the project's layouts give
// its children no percent sizes, so it lays them out as a LinearLayout.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {
    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
