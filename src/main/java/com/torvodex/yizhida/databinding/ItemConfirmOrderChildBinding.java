/*
 * Binds the item_confirm_order_child layout, a ConstraintLayout holding a medicine image and five
 * text views. The inflate overloads create the tree and pass it to bind. bind first casts the
 * root, then checks six children in order and throws NullPointerException naming the first missing
 * id. The root is exposed twice, as getRoot() and as cltContainer, and every field is final and
 * set once in the private constructor.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemConfirmOrderChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root itself, not to a child found by id.
     */
    @NonNull
    public final ConstraintLayout cltContainer;

    @NonNull
    public final ImageView ivMedicine;

    @NonNull
    public final TextView tvManufacturer;

    @NonNull
    public final TextView tvMedicineName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvSpecification;

    private ItemConfirmOrderChildBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout cltContainer, @NonNull ImageView ivMedicine,
                                         @NonNull TextView tvManufacturer, @NonNull TextView tvMedicineName,
                                         @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
                                         @NonNull TextView tvSpecification) {
        this.rootView = rootView;
        this.cltContainer = cltContainer;
        this.ivMedicine = ivMedicine;
        this.tvManufacturer = tvManufacturer;
        this.tvMedicineName = tvMedicineName;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvSpecification = tvSpecification;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree inflated without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmOrderChildBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it without
        // attaching; the code below adds the view when asked, and throws NullPointerException then
        // if parent is null.
        View root = inflater.inflate(R.layout.item_confirm_order_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmOrderChildBinding bind(@NonNull View rootView) {
        // Cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when all child views exist.
        ConstraintLayout cltContainer = (ConstraintLayout) rootView;

        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            // Ids here are camelCase while other layouts use snake_case; each lookup uses the id
            // exactly as declared in R.
            id = R.id.ivMedicine;
            ImageView ivMedicine = ViewBindings.findChildViewById(rootView, id);
            if (ivMedicine == null) {
                break missingId;
            }

            id = R.id.tvManufacturer;
            TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (tvManufacturer == null) {
                break missingId;
            }

            id = R.id.tvMedicineName;
            // A view under this id of a type other than TextView throws ClassCastException at this
            // assignment, since findChildViewById is generic.
            TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicineName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            // Example: if only tvSpecification is absent, the five earlier lookups succeed, id
            // ends as R.id.tvSpecification, and the thrown message names it.
            id = R.id.tvSpecification;
            TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecification == null) {
                break missingId;
            }

            // cltContainer and this cast refer to the same object, so both root arguments are
            // identical.
            return new ItemConfirmOrderChildBinding((ConstraintLayout) rootView, cltContainer,
                    ivMedicine, tvManufacturer, tvMedicineName, tvPrice, tvQuantity,
                    tvSpecification);
        }
        // Runs only after a break, with id holding the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
