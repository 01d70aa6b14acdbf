/*
 * Binds a RelativeLayout-rooted page holding a record ImageView, a ListView, a nested
 * RelativeLayout and a tips TextView. inflate turns the layout resource into a view and passes it
 * to bind. bind looks up the four children beneath the root in order and returns a binding only
 * when all exist. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ViewpagerItemDrugstoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final ListView listview;

    /**
     * rlNone shares its type with the root but is a separate descendant view found by id, never
     * the root.
     */
    @NonNull
    public final RelativeLayout rlNone;

    @NonNull
    public final TextView tvTips;

    private ViewpagerItemDrugstoreBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRecord, @NonNull ListView listview,
            @NonNull RelativeLayout rlNone, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivRecord = ivRecord;
        this.listview = listview;
        this.rlNone = rlNone;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewpagerItemDrugstoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpagerItemDrugstoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's RelativeLayout root rather than the parent, which
        // bind casts. addView attaches it only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.viewpager_item_drugstore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewpagerItemDrugstoreBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run as iv_record, listview, rl_none, tv_tips, stopping at the first null. For
        // example, a page lacking only tv_tips passes three lookups and reports R.id.tv_tips.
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

            // findChildViewById searches below the root only, so this matches the nested
            // RelativeLayout even though the root has the same type.
            id = R.id.rl_none;
            RelativeLayout rlNone = ViewBindings.findChildViewById(rootView, id);
            if (rlNone == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root cast runs after every child is found, so a root of another type gives a
            // ClassCastException instead of the missing-view message.
            return new ViewpagerItemDrugstoreBinding((RelativeLayout) rootView, ivRecord, listview,
                    rlNone, tvTips);
        }
        // The failing id is turned into its package:type/entry resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
