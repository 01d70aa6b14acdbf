/*
 * Binds the item_sample_barcode layout: a ConstraintLayout root with a checkbox and two text
 * views. The inflate methods expand the layout and delegate to bind. bind looks up the three
 * children by ID and throws a NullPointerException naming the first one that is absent. The
 * cltContainer field is the root itself rather than a looked-up child, so it and getRoot give the
 * same object.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * A view binding class for the item layout file 'item_sample_barcode.xml'.
 */
public final class ItemSampleBarcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbSelected;

    /**
     * Same object as rootView; it is taken from the root cast, not found by ID.
     */
    @NonNull
    public final ConstraintLayout cltContainer;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemValue;

    /**
     * Private; instances are created only by bind once every lookup has succeeded.
     */
    private ItemSampleBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelected,
            @NonNull ConstraintLayout cltContainer, @NonNull TextView tvItemName, @NonNull TextView tvItemValue) {
        this.rootView = rootView;
        this.cbSelected = cbSelected;
        this.cltContainer = cltContainer;
        this.tvItemName = tvItemName;
        this.tvItemValue = tvItemValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSampleBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSampleBarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the result is the layout's own root. The parent only
        // supplies layout parameters, and the explicit addView runs only when attachToParent is
        // true; with a null parent that call throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_sample_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSampleBarcodeBinding bind(@NonNull View rootView) {
        // Holds the ID under lookup so the exception can name the first absent view.
        int id;
        // A failed lookup breaks out of this block to the throw; only a full set of views reaches
        // the constructor.
        missingId: {
            id = R.id.cbSelected;
            CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
            if (cbSelected == null) {
                break missingId;
            }

            // The root is taken directly because findChildViewById searches only its descendants.
            // The cast throws ClassCastException if the given view is not a ConstraintLayout,
            // before tvItemName is checked.
            ConstraintLayout cltContainer = (ConstraintLayout) rootView;

            id = R.id.tvItemName;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // Reached only after cbSelected and tvItemName were found, so a failure here leaves id
            // as R.id.tvItemValue for the message.
            id = R.id.tvItemValue;
            TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tvItemValue == null) {
                break missingId;
            }

            // rootView is cast again, so the root field and cltContainer hold the same reference.
            return new ItemSampleBarcodeBinding((ConstraintLayout) rootView, cbSelected, cltContainer, tvItemName,
                    tvItemValue);
        }
        // getResourceName yields the package:type/name form of the missing ID for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
