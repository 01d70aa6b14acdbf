/*
 * Binds a LinearLayout-rooted picker with a close ImageView and four WheelViews that split a begin
 * and an end time into hour and minute wheels. inflate turns the layout resource into a view and
 * passes it to bind. bind finds the five children beneath the root in a fixed order, then
 * constructs the binding. Any missing child makes it throw a NullPointerException naming that
 * child's id, so a returned binding always has all five fields set.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.wheel.WheelView;

public final class ViewWheelTimeHourMinuteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    /**
     * Hour and minute wheels come in begin and end pairs, and each is resolved by its own id, so
     * the four wheels are distinct views.
     */
    @NonNull
    public final WheelView wvBeginHour;

    @NonNull
    public final WheelView wvBeginMinute;

    @NonNull
    public final WheelView wvEndHour;

    @NonNull
    public final WheelView wvEndMinute;

    private ViewWheelTimeHourMinuteBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgClose, @NonNull WheelView wvBeginHour,
            @NonNull WheelView wvBeginMinute, @NonNull WheelView wvEndHour,
            @NonNull WheelView wvEndMinute) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.wvBeginHour = wvBeginHour;
        this.wvBeginMinute = wvBeginMinute;
        this.wvEndHour = wvEndHour;
        this.wvEndMinute = wvEndMinute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWheelTimeHourMinuteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWheelTimeHourMinuteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind casts to
        // LinearLayout. When attachToParent is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.view_wheel_time_hour_minute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWheelTimeHourMinuteBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The order is img_close, wvBeginHour, wvBeginMinute, wvEndHour, wvEndMinute, and the
        // first null ends the search. For example, a layout lacking both end wheels reports only
        // wvEndHour, because the wvEndMinute lookup is never reached.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.wvBeginHour;
            WheelView wvBeginHour = ViewBindings.findChildViewById(rootView, id);
            if (wvBeginHour == null) {
                break missingId;
            }

            id = R.id.wvBeginMinute;
            WheelView wvBeginMinute = ViewBindings.findChildViewById(rootView, id);
            if (wvBeginMinute == null) {
                break missingId;
            }

            id = R.id.wvEndHour;
            WheelView wvEndHour = ViewBindings.findChildViewById(rootView, id);
            if (wvEndHour == null) {
                break missingId;
            }

            id = R.id.wvEndMinute;
            WheelView wvEndMinute = ViewBindings.findChildViewById(rootView, id);
            if (wvEndMinute == null) {
                break missingId;
            }

            // The cast runs after every lookup succeeds, so a non-LinearLayout root fails with a
            // ClassCastException here instead of the missing-view message.
            return new ViewWheelTimeHourMinuteBinding((LinearLayout) rootView, imgClose,
                    wvBeginHour, wvBeginMinute, wvEndHour, wvEndMinute);
        }
        // The id left from the failed step is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
