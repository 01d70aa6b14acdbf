/*
 * Binds a ConstraintLayout-rooted page with eight children: a record ImageView, a ListView, a
 * RelativeLayout, a TagGroup, two TextViews and two plain Views. inflate builds the view tree and
 * passes it to bind. bind resolves the children beneath the root in a fixed order and constructs
 * the binding only after all are found. The first child that cannot be found stops the search and
 * is reported by id in a NullPointerException. The result is that each public field of a returned
 * binding is non-null.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

import me.gujun.android.taggroup.TagGroup;

public final class ViewpagerItemAnamnesisBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final ListView listview;

    /**
     * rlNone is a RelativeLayout nested inside the ConstraintLayout root, not the root itself.
     */
    @NonNull
    public final RelativeLayout rlNone;

    @NonNull
    public final TagGroup tagGroup;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewDivider;

    private ViewpagerItemAnamnesisBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRecord, @NonNull ListView listview,
            @NonNull RelativeLayout rlNone, @NonNull TagGroup tagGroup, @NonNull TextView tvTag,
            @NonNull TextView tvTips, @NonNull View viewBg, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.ivRecord = ivRecord;
        this.listview = listview;
        this.rlNone = rlNone;
        this.tagGroup = tagGroup;
        this.tvTag = tvTag;
        this.tvTips = tvTips;
        this.viewBg = viewBg;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewpagerItemAnamnesisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpagerItemAnamnesisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the ConstraintLayout root rather than the
        // parent, as the cast in bind requires. The parent only supplies layout params. Attaching
        // happens below through addView, which needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.viewpager_item_anamnesis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewpagerItemAnamnesisBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The order is iv_record, listview, rl_none, tagGroup, tvTag, tv_tips, viewBg,
        // viewDivider, and each step sets id before it looks. For example, if tagGroup and viewBg
        // are both absent, only tagGroup is reported, because the search stops at the fourth
        // lookup.
        missingId: {
            id = R.id.iv_record;
            ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.listview;
            ListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.rl_none;
            RelativeLayout rlNone = ViewBindings.findChildViewById(rootView, id);
            if (rlNone == null) {
                break missingId;
            }

            // The lookup is typed as TagGroup, so the view carrying this id must be that widget;
            // findChildViewById returns it without any further checks.
            id = R.id.tagGroup;
            TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagGroup == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // viewBg and viewDivider are typed as plain View, so any widget carrying these ids
            // satisfies the lookup.
            id = R.id.viewBg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The root is cast only after all eight children are found, so a root that is not a
            // ConstraintLayout fails with a ClassCastException here.
            return new ViewpagerItemAnamnesisBinding((ConstraintLayout) rootView, ivRecord, listview,
                    rlNone, tagGroup, tvTag, tvTips, viewBg, viewDivider);
        }
        // The id left from the failed step is resolved to its resource name so the message names
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
