/*
 * Binds a LinearLayout-rooted panel holding a TabLayout, confirm and reset TextViews, two plain
 * Views and six WheelViews: a begin set and an end set, each with day, month and year. inflate
 * turns the layout resource into a view tree and passes it to bind. bind resolves all eleven
 * children by id beneath the root, in a fixed order, and only then constructs the binding, so
 * callers either receive every field non-null or get an exception. A missing child stops the
 * search at that point, and the exception names the first id that could not be found.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.wheel.WheelView;

public final class ViewWheelSelectTimeSwitchTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewOther;

    /**
     * The begin and end wheels form two parallel sets; each WheelView is found by its own id, so
     * the two sets never share a view.
     */
    @NonNull
    public final WheelView wvBeginDay;

    @NonNull
    public final WheelView wvBeginMonth;

    @NonNull
    public final WheelView wvBeginYear;

    @NonNull
    public final WheelView wvEndDay;

    @NonNull
    public final WheelView wvEndMonth;

    @NonNull
    public final WheelView wvEndYear;

    private ViewWheelSelectTimeSwitchTabBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
            @NonNull View viewDivider, @NonNull View viewOther, @NonNull WheelView wvBeginDay,
            @NonNull WheelView wvBeginMonth, @NonNull WheelView wvBeginYear,
            @NonNull WheelView wvEndDay, @NonNull WheelView wvEndMonth,
            @NonNull WheelView wvEndYear) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
        this.viewDivider = viewDivider;
        this.viewOther = viewOther;
        this.wvBeginDay = wvBeginDay;
        this.wvBeginMonth = wvBeginMonth;
        this.wvBeginYear = wvBeginYear;
        this.wvEndDay = wvEndDay;
        this.wvEndMonth = wvEndMonth;
        this.wvEndYear = wvEndYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWheelSelectTimeSwitchTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWheelSelectTimeSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root (the LinearLayout) rather
        // than the parent, which bind and its cast depend on. The parent still supplies layout
        // params for the root. Attaching happens through addView below, which requires parent to
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_wheel_select_time_switch_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWheelSelectTimeSwitchTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each step assigns id before its lookup, so a break at any point leaves id naming the
        // view that failed. For example, if tab_layout, tvConfirm and tvReset are present but
        // viewDivider is not, the loop stops at the fourth lookup and the message reports
        // viewDivider. The later wheel lookups are then never run.
        missingId: {
            // findChildViewById searches only the root's descendants, so an id placed on the root
            // itself would not be found here.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // viewDivider and viewOther are held as plain View, so any widget type carrying these
            // ids is accepted without a cast failure.
            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewOther;
            View viewOther = ViewBindings.findChildViewById(rootView, id);
            if (viewOther == null) {
                break missingId;
            }

            id = R.id.wvBeginDay;
            WheelView wvBeginDay = ViewBindings.findChildViewById(rootView, id);
            if (wvBeginDay == null) {
                break missingId;
            }

            id = R.id.wvBeginMonth;
            WheelView wvBeginMonth = ViewBindings.findChildViewById(rootView, id);
            if (wvBeginMonth == null) {
                break missingId;
            }

            id = R.id.wvBeginYear;
            WheelView wvBeginYear = ViewBindings.findChildViewById(rootView, id);
            if (wvBeginYear == null) {
                break missingId;
            }

            id = R.id.wvEndDay;
            WheelView wvEndDay = ViewBindings.findChildViewById(rootView, id);
            if (wvEndDay == null) {
                break missingId;
            }

            id = R.id.wvEndMonth;
            WheelView wvEndMonth = ViewBindings.findChildViewById(rootView, id);
            if (wvEndMonth == null) {
                break missingId;
            }

            id = R.id.wvEndYear;
            WheelView wvEndYear = ViewBindings.findChildViewById(rootView, id);
            if (wvEndYear == null) {
                break missingId;
            }

            // The root is cast only after every child has been found. A root other than a
            // LinearLayout throws a ClassCastException here, not the missing-view exception.
            return new ViewWheelSelectTimeSwitchTabBinding((LinearLayout) rootView, tabLayout,
                    tvConfirm, tvReset, viewDivider, viewOther, wvBeginDay, wvBeginMonth,
                    wvBeginYear, wvEndDay, wvEndMonth, wvEndYear);
        }
        // The numeric id is turned into its package:type/entry resource name, so the message shows
        // which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
