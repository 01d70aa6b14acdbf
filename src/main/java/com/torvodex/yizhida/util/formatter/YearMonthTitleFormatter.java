/*
 * Builds the month title of a MaterialCalendarView from the year and a caller-supplied array of
 * month labels.
 */
package com.torvodex.yizhida.util.formatter;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

/**
 * 日历标题：年份加月份名，如 "2024年" + "5月"。月份名按月（0 起）从 monthLabels 中取。
 */
public class YearMonthTitleFormatter implements TitleFormatter {

    private final CharSequence[] mMonthLabels;

    public YearMonthTitleFormatter(CharSequence[] monthLabels) {
        mMonthLabels = monthLabels;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        // The array needs an entry for every index that day.getMonth() returns; otherwise this
        // throws ArrayIndexOutOfBoundsException.
        return day.getYear() + "年" + mMonthLabels[day.getMonth()];
    }
}
