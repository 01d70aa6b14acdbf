/*
 * A LinearLayout whose size ignores what its parent offers: the width is a fixed fraction of the
 * screen width and the height is 60 dp as converted by Tools.dip2px.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torvodex.yizhida.util.Tools;
import com.yongchun.library.utils.ScreenUtils;

public class RobinLinearLayout extends LinearLayout {
    public RobinLinearLayout(Context context) {
        super(context);
    }

    public RobinLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobinLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // On a 1080-pixel-wide screen this is 1080 / 5.5 = 196.36, truncated to 196 pixels, so
        // about five and a half fit across.
        int mLayoutWidth = (int) (ScreenUtils.getScreenWidth(getContext()) / 5.5f);
        int layoutHeight = Tools.dip2px(getContext(), 60f);
        // The parent's measure modes are kept but its sizes are replaced, and all children are
        // measured against these specs.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(mLayoutWidth, modeWidth);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(layoutHeight, modeHeight);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
