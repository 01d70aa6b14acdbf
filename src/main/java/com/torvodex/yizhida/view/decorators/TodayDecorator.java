/*
 * Picks out one calendar day by comparing each day the calendar asks about with today, and styles
 * that day with a bold span and a colour span whose colour is read once from resources.
 */
package com.torvodex.yizhida.view.decorators;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.torvodex.yizhida.R;

/**
 * Marks today on a calendar: bold, in the app's main colour.
 */
public class TodayDecorator implements DayViewDecorator {

    /**
     * Resolved once in the constructor, so each decorate call reuses the same int rather than
     * reading resources again.
     */
    private final int color;

    public TodayDecorator(Context context) {
        color = ContextCompat.getColor(context, R.color.colorMain);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // today() is read on every call, so the marked day follows the current date each time the
        // calendar asks again.
        return CalendarDay.today().equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new ForegroundColorSpan(color));
    }
}
