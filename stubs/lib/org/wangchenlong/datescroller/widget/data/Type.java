// Stand-in for the customised DateScroller (org.wangchenlong.datescroller), which no registry serves:
// which wheels a TimeWheel shows.
package org.wangchenlong.datescroller.widget.data;

public enum Type {
    YEAR_MONTH_DAY
}
