// Stand-in for the customised DateScroller (org.wangchenlong.datescroller), which no registry serves:
// a moment split into the fields the wheels show (month 1 to 12).
package org.wangchenlong.datescroller.widget.data;

import java.util.Calendar;

public class WheelCalendar {
    public final int year, month, day, hour, minute;

    public WheelCalendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
    }
}
