/*
 * Lays out the start date, a " 至 " label and the end date in a row, with both dates shown as
 * yyyy-MM-dd. Tapping either date opens a DatePickerDialog seeded with that bound. The picked day
 * replaces the bound, the other bound is moved if the order broke, the texts are refreshed and the
 * listener is called. setStartTimeAndEndTime only replaces and shows the dates, without reordering
 * or notifying.
 */
package com.torvodex.yizhida.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodex.yizhida.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The custom period of the statistics screens: a start day and an end day, each picked with a
 * date picker. After each pick the listener gets the whole days from the start's 00:00:00 to the
 * end's 23:59:59; a start after the end moves the other bound to the same day.
 */
public class CustomDateView extends LinearLayout {

    public interface CustomDateViewHadSelectListener {
        void afterCustomDateSelect(Date startDate, Date endDate);
    }

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final TextView tvStart;
    private final TextView tvEnd;
    /**
     * Both bounds start at the current moment, so the view shows today twice until they are set
     * otherwise.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();
    private CustomDateViewHadSelectListener listener;

    public CustomDateView(Context context) {
        this(context, null);
    }

    public CustomDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        tvStart = dateText(context);
        TextView to = new TextView(context);
        to.setText(" 至 ");
        to.setTextColor(Color.parseColor("#333333"));
        tvEnd = dateText(context);
        addView(tvStart);
        addView(to);
        addView(tvEnd);
        tvStart.setOnClickListener(v -> pick(true));
        tvEnd.setOnClickListener(v -> pick(false));
        showDates();
    }

    private TextView dateText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#2F80ED"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public void setCustomDateViewHadSelectListener(CustomDateViewHadSelectListener listener) {
        this.listener = listener;
    }

    public void setStartTimeAndEndTime(Date start, Date end) {
        startDate = start;
        endDate = end;
        showDates();
    }

    private void showDates() {
        tvStart.setText(format.format(startDate));
        tvEnd.setText(format.format(endDate));
    }

    private void pick(final boolean start) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start ? startDate : endDate);
        // The picker's month is zero-based like Calendar.MONTH, so it passes through unchanged in
        // both directions.
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // Only the date fields change, so the stored Date keeps the clock time of the moment
            // of the pick.
            picked.set(year, month, dayOfMonth);
            if (start) {
                startDate = picked.getTime();
                // Comparing the start of the start's day with the end lets same-day picks with
                // different clock times stand. Start 5 Mar 16:00 against end 5 Mar 09:00 is kept,
                // while start 10 Mar against end 5 Mar moves the end to 10 Mar.
                if (DateUtils.getStartOfDay(startDate).after(endDate)) {
                    endDate = startDate;
                }
            } else {
                endDate = picked.getTime();
                if (DateUtils.getStartOfDay(startDate).after(endDate)) {
                    // An end picked before the start's day pulls the start to the same instant,
                    // e.g. end 1 Mar with start 4 Mar makes both 1 Mar.
                    startDate = endDate;
                }
            }
            showDates();
            if (listener != null) {
                listener.afterCustomDateSelect(DateUtils.getStartOfDay(startDate), DateUtils.getEndOfDay(endDate));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
