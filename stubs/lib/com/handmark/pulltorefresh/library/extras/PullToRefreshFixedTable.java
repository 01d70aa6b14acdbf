// Stand-in for the handmark "extras" fixed table, which no registry serves: only a layout (that no
// screen opens) names it, so it is a plain container.
package com.handmark.pulltorefresh.library.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullToRefreshFixedTable extends FrameLayout {
    public PullToRefreshFixedTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
