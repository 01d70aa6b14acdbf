// Stand-in for the customised DateScroller (org.wangchenlong.datescroller), which no registry serves:
// drives the wheels named year, month, day, hour, minute (a start) and finish_year, finish_month,
// finish_day (an end) inside a layout; the day wheels follow the chosen month, and nothing later than
// the config's latest date is offered. Year-month-day hides the hour and minute wheels.
package org.wangchenlong.datescroller.widget;

import android.content.Context;
import android.view.View;

import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;

import org.wangchenlong.datescroller.widget.config.ScrollerConfig;
import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.data.WheelCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeWheel {
    private final Date start, finish;
    private final WheelView hour, minute;
    private final int hourValue, minuteValue;

    public TimeWheel(View root, ScrollerConfig config) {
        WheelCalendar max = config.mMaxCalendar != null ? config.mMaxCalendar
                : new WheelCalendar(System.currentTimeMillis());
        int lastYear = config.mMaxCalendar != null ? max.year : max.year + 10;
        WheelCalendar cur = config.mCurCalendar;
        int firstYear = Math.min(cur.year, lastYear) - 10;
        start = new Date(root, "year", "month", "day", firstYear, lastYear, config.mMaxCalendar, cur);
        finish = new Date(root, "finish_year", "finish_month", "finish_day", firstYear, lastYear, config.mMaxCalendar, max);
        hour = find(root, "hour");
        minute = find(root, "minute");
        hourValue = cur.hour;
        minuteValue = cur.minute;
        boolean showTime = config.mType != Type.YEAR_MONTH_DAY;
        if (hour != null) {
            hour.setViewAdapter(new Numbers(root.getContext(), 0, 23, "时"));
            hour.setCurrentItem(cur.hour);
            hour.setVisibility(showTime ? View.VISIBLE : View.GONE);
        }
        if (minute != null) {
            minute.setViewAdapter(new Numbers(root.getContext(), 0, 59, "分"));
            minute.setCurrentItem(cur.minute);
            minute.setVisibility(showTime ? View.VISIBLE : View.GONE);
        }
    }

    private static WheelView find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    public int getCurrentYear() {
        return start.year();
    }

    public int getCurrentMonth() {
        return start.month();
    }

    public int getCurrentDay() {
        return start.day();
    }

    public int getCurrentHour() {
        return hour != null ? hour.getCurrentItem() : hourValue;
    }

    public int getCurrentMinute() {
        return minute != null ? minute.getCurrentItem() : minuteValue;
    }

    public int getCurrentFinishYear() {
        return finish.year();
    }

    public int getCurrentFinishMonth() {
        return finish.month();
    }

    public int getCurrentFinishDay() {
        return finish.day();
    }

    /** Numbers from first to last, each followed by a unit. */
    private static final class Numbers extends AbstractWheelTextAdapter {
        final int first, last;
        private final String unit;

        Numbers(Context context, int first, int last, String unit) {
            super(context);
            this.first = first;
            this.last = last;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            return last - first + 1;
        }

        @Override
        public CharSequence getItemText(int index) {
            return (first + index) + unit;
        }
    }

    /** One year-month-day group of wheels. */
    private static final class Date implements OnWheelScrollListener {
        private final WheelView yearWheel, monthWheel, dayWheel;
        private final int firstYear;
        private final WheelCalendar max;
        private int year, month, day;

        Date(View root, String y, String m, String d, int firstYear, int lastYear, WheelCalendar max, WheelCalendar at) {
            yearWheel = find(root, y);
            monthWheel = find(root, m);
            dayWheel = find(root, d);
            this.firstYear = firstYear;
            this.max = max;
            year = Math.max(firstYear, Math.min(at.year, lastYear));
            month = at.month;
            day = at.day;
            if (yearWheel != null) {
                yearWheel.setViewAdapter(new Numbers(root.getContext(), firstYear, lastYear, "年"));
                yearWheel.addScrollingListener(this);
            }
            if (monthWheel != null) monthWheel.addScrollingListener(this);
            if (dayWheel != null) dayWheel.addScrollingListener(this);
            show(root.getContext());
        }

        int year() {
            return year;
        }

        int month() {
            return month;
        }

        int day() {
            return day;
        }

        private void show(Context context) {
            int lastMonth = max != null && year == max.year ? max.month : 12;
            month = Math.max(1, Math.min(month, lastMonth));
            int lastDay = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            if (max != null && year == max.year && month == max.month) lastDay = Math.min(lastDay, max.day);
            day = Math.max(1, Math.min(day, lastDay));
            if (yearWheel != null) yearWheel.setCurrentItem(year - firstYear);
            if (monthWheel != null) {
                monthWheel.setViewAdapter(new Numbers(context, 1, lastMonth, "月"));
                monthWheel.setCurrentItem(month - 1);
            }
            if (dayWheel != null) {
                dayWheel.setViewAdapter(new Numbers(context, 1, lastDay, "日"));
                dayWheel.setCurrentItem(day - 1);
            }
        }

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (yearWheel != null) year = firstYear + yearWheel.getCurrentItem();
            if (monthWheel != null) month = monthWheel.getCurrentItem() + 1;
            if (dayWheel != null) day = dayWheel.getCurrentItem() + 1;
            show(wheel.getContext());
        }
    }
}
