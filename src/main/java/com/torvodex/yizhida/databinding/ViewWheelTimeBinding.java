/*
 * Binds a LinearLayout-rooted picker with a close ImageView and two WheelViews for a begin and an
 * end time. inflate builds the view tree and passes it to bind. bind looks up the three children
 * beneath the root in order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ViewWheelTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final WheelView wheelTimeBegin;

    @NonNull
    public final WheelView wheelTimeEnd;

    private ViewWheelTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull WheelView wheelTimeBegin, @NonNull WheelView wheelTimeEnd) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.wheelTimeBegin = wheelTimeBegin;
        this.wheelTimeEnd = wheelTimeEnd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWheelTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWheelTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the LinearLayout root is returned, not the parent. addView
        // attaches it only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.view_wheel_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWheelTimeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the order img_close, wheel_time_begin, wheel_time_end, stopping at the
        // first null. For example, if only wheel_time_end is absent, the two earlier lookups
        // succeed and id holds R.id.wheel_time_end when control breaks out.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.wheel_time_begin;
            WheelView wheelTimeBegin = ViewBindings.findChildViewById(rootView, id);
            if (wheelTimeBegin == null) {
                break missingId;
            }

            id = R.id.wheel_time_end;
            WheelView wheelTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (wheelTimeEnd == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all children are found, so a wrong root
            // type surfaces as a ClassCastException here.
            return new ViewWheelTimeBinding((LinearLayout) rootView, imgClose, wheelTimeBegin,
                    wheelTimeEnd);
        }
        // Resolving the id to its resource name makes the error identify the layout entry, not
        // just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
