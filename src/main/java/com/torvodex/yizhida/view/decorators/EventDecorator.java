/*
 * Marks a fixed set of calendar days with white text and a round background. The calendar asks
 * shouldDecorate about each day and calls decorate for the days in the set. The background is a
 * state list of oval drawables built by the static helpers: a ripple on Lollipop and later, a flat
 * circle before.
 */
package com.torvodex.yizhida.view.decorators;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Decorate several days with white text on a gray circular background
 */
public class EventDecorator implements DayViewDecorator {

    private int color;
    private HashSet<CalendarDay> dates;

    public EventDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // Copied into a hash set, so each shouldDecorate call is a hash lookup based on
        // CalendarDay equality, and later changes to the caller's collection have no effect.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public  void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
        // Every decorated day gets the same text color and background.
        view.setBackgroundDrawable(generateBackground(Color.GRAY, 200));
    }

    private static Drawable generateBackground(int color, int radius) {
        // The checked state goes first because a StateListDrawable uses the first state set that
        // matches, and the empty set added next matches every state. A checked day gets a
        // transparent circle, so nothing is drawn behind it.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(
                new int[]{android.R.attr.state_checked},
                generateCircleDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.addState(new int[]{}, generateRippleDrawable(color));
        } else {
            drawable.addState(new int[]{}, generateCircleDrawable(color));
        }
        return drawable;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable generateRippleDrawable(@ColorInt final int color) {
        // The ripple has the given color in every state; with null content only the ripple itself
        // shows, kept inside the oval mask.
        ColorStateList list = ColorStateList.valueOf(color);
        Drawable mask = generateCircleDrawable(Color.WHITE);
        return new RippleDrawable(list, null, mask);
    }

    private static Drawable generateCircleDrawable(final int color) {
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // Both ends of the gradient use the same color, so the oval fills with that one
                // solid color at any size.
                return new LinearGradient(0, 0, 0, 0, color, color, Shader.TileMode.REPEAT);
            }
        });
        return shape;
    }
}
