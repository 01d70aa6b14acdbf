/*
 * Holds a warning day count and two warning flags, and sorts entries by waringDays in ascending
 * order.
 */
package com.torvodex.yizhida.activity.home.model;

public  class WaringDayInfo implements Comparable<WaringDayInfo>{
    public int waringDays;
    public boolean isNeedWaring;
    public boolean isNeedAlways;

    @Override
    public int compareTo(WaringDayInfo waringDayInfo) {
        // Returns 1 only when this entry has more days; equal or fewer days give -1, and the
        // method never returns 0.
        if (waringDays> waringDayInfo.waringDays){
            return 1;
        }
        return -1;
    }
}
