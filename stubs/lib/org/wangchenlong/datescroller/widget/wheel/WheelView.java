// Stand-in for the customised DateScroller (org.wangchenlong.datescroller), which no registry serves:
// its wheel is the same turning column of texts as the vanward wheel stand-in.
package org.wangchenlong.datescroller.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends com.vanward.ehheater.view.wheelview.WheelView {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
