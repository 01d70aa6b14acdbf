/*
 * Binds the item_schedule_body layout: a RelativeLayout root holding an image view, a plain View
 * and a text view. The inflate methods expand the layout and pass it to bind. bind looks up the
 * three children by ID in order and returns an instance only when all of them are found. Otherwise
 * it throws a NullPointerException naming the first missing resource.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * A view binding class for the item layout file 'item_schedule_body.xml'.
 */
public final class ItemScheduleBodyBinding implements ViewBinding {
    /**
     * Outermost RelativeLayout; the three public fields are its descendants.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgAdd;

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvSchedule;

    /**
     * Private; bind is the only path to an instance, so all three references are non-null.
     */
    private ItemScheduleBodyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdd, @NonNull View line,
            @NonNull TextView tvSchedule) {
        this.rootView = rootView;
        this.imgAdd = imgAdd;
        this.line = line;
        this.tvSchedule = tvSchedule;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes root the inflated layout itself. The parent only supplies
        // layout parameters, and attaching happens explicitly below; attachToParent true with a
        // null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_schedule_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleBodyBinding bind(@NonNull View rootView) {
        // Carries the ID of the current lookup so the exception names the first one that failed.
        int id;
        // A null result breaks out of this block to the throw; the constructor is reached only
        // after all three lookups succeed.
        missingId: {
            id = R.id.img_add;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Reached only if img_add and line were found, so a failure here reports
            // R.id.tv_schedule.
            id = R.id.tv_schedule;
            TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedule == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // RelativeLayout.
            return new ItemScheduleBodyBinding((RelativeLayout) rootView, imgAdd, line, tvSchedule);
        }
        // getResourceName gives the package:type/name form of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
