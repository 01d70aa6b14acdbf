/*
 * Binds the item_sample_lab_delivery layout: a ConstraintLayout root with five text views. The
 * inflate methods expand the layout resource and hand the view to bind. bind finds each child by
 * ID in a fixed order. A returned instance has all five references set, and any absent child
 * instead ends in a NullPointerException naming that view's resource.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * A view binding class for the item layout file 'item_sample_lab_delivery.xml'.
 */
public final class ItemSampleLabDeliveryBinding implements ViewBinding {
    /**
     * Outermost ConstraintLayout, exposed through getRoot; the five public text views are its
     * descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBarcode;

    @NonNull
    public final TextView tvCheckReport;

    @NonNull
    public final TextView tvNoPaid;

    @NonNull
    public final TextView tvSampleName;

    @NonNull
    public final TextView tvScan;

    /**
     * Private, so instances come only from bind, after every lookup is known to be non-null.
     */
    private ItemSampleLabDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBarcode,
            @NonNull TextView tvCheckReport, @NonNull TextView tvNoPaid, @NonNull TextView tvSampleName,
            @NonNull TextView tvScan) {
        this.rootView = rootView;
        this.tvBarcode = tvBarcode;
        this.tvCheckReport = tvCheckReport;
        this.tvNoPaid = tvNoPaid;
        this.tvSampleName = tvSampleName;
        this.tvScan = tvScan;
    }

    /**
     * Returns the view given to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSampleLabDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSampleLabDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attachToRoot false so root is the inflated layout and can go straight to bind. A
        // non-null parent only supplies layout parameters, and it receives the view below only if
        // attachToParent is true; true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_sample_lab_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSampleLabDeliveryBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Labelled block: each null check breaks to the throw, and the constructor runs only when
        // all five lookups succeed.
        missingId: {
            id = R.id.tvBarcode;
            // findChildViewById looks beneath the root but not at the root itself, and returns
            // null for an ID it cannot find.
            TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
            if (tvBarcode == null) {
                break missingId;
            }

            id = R.id.tvCheckReport;
            TextView tvCheckReport = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckReport == null) {
                break missingId;
            }

            id = R.id.tvNoPaid;
            TextView tvNoPaid = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPaid == null) {
                break missingId;
            }

            id = R.id.tvSampleName;
            TextView tvSampleName = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleName == null) {
                break missingId;
            }

            // For example, if the first four views are found but tvScan is not, id is R.id.tvScan
            // when the block exits and the message names that resource.
            id = R.id.tvScan;
            TextView tvScan = ViewBindings.findChildViewById(rootView, id);
            if (tvScan == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new ItemSampleLabDeliveryBinding((ConstraintLayout) rootView, tvBarcode, tvCheckReport, tvNoPaid,
                    tvSampleName, tvScan);
        }
        // Converts the failing ID to its package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
