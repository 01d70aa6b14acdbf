/*
 * Binds the item_schedule_body_time layout, whose root is a single TextView with no children to
 * look up. inflate expands the layout and hands it to bind. bind checks only that the given view
 * is non-null and a TextView, and then uses it as both the root and the tvSchedule field, so the
 * two references are the same object.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;

import java.util.Objects;

/**
 * A view binding class for the item layout file 'item_schedule_body_time.xml'.
 */
public final class ItemScheduleBodyTimeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, because the layout's only view is the root itself.
     */
    @NonNull
    public final TextView tvSchedule;

    /**
     * Private, so every instance comes from bind, which supplies the same view for both arguments.
     */
    private ItemScheduleBodyTimeBinding(@NonNull TextView rootView, @NonNull TextView tvSchedule) {
        this.rootView = rootView;
        this.tvSchedule = tvSchedule;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleBodyTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleBodyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps root as the inflated TextView rather than the parent; attaching
        // happens only below, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_schedule_body_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleBodyTimeBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is "rootView", before
        // any cast runs.
        Objects.requireNonNull(rootView, "rootView");
        // No ID lookup is made; the cast throws ClassCastException if the given view is not a
        // TextView.
        TextView tvSchedule = (TextView) rootView;

        // Passes the same reference twice, so getRoot and tvSchedule return one view.
        return new ItemScheduleBodyTimeBinding((TextView) rootView, tvSchedule);
    }
}
