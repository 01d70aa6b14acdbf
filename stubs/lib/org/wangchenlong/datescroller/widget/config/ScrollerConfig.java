// Stand-in for the customised DateScroller (org.wangchenlong.datescroller), which no registry serves:
// what a TimeWheel shows, where it starts, and the latest date it offers (none when null).
package org.wangchenlong.datescroller.widget.config;

import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.data.WheelCalendar;

public class ScrollerConfig {
    public Type mType = Type.YEAR_MONTH_DAY;
    public WheelCalendar mCurCalendar = new WheelCalendar(System.currentTimeMillis());
    public WheelCalendar mMaxCalendar;
}
