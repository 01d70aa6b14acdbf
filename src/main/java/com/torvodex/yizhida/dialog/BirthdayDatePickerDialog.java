/*
 * Date picker that keeps the chosen day at or before yesterday. Each change builds a Calendar from
 * the picked year, month and day, keeping the current time of day, and compares it with yesterday
 * at 23:59:59. Any day from today on is snapped back to yesterday before the parent updates the
 * picker.
 */
package com.torvodex.yizhida.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

import org.joda.time.DateTime;

public class BirthdayDatePickerDialog extends DatePickerDialog {
    public BirthdayDatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
    }

    public BirthdayDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        DateTime dateTime = new DateTime();
        // Cutoff is one day back from now with its time set to 23:59:59.
        dateTime = dateTime.minusDays(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59);
        // Picking today at any hour lands at or past the cutoff and becomes yesterday; picking
        // yesterday keeps the current time, which is earlier than 23:59:59, so it passes
        // unchanged.
        if (calendar.getTime().getTime() >= dateTime.getMillis()) {
            calendar.setTime(dateTime.toDate());
            super.onDateChanged(view, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            super.onDateChanged(view, year, month, dayOfMonth);
        }
    }
}
