/*
 * Gives typed access to the views of the item_employee layout, whose root is a ConstraintLayout.
 * The inflate methods inflate the layout and pass the root to bind. bind finds the avatar
 * CircleImageView, the ivSelected ImageView and three TextViews by ID, and builds the instance
 * only when all five are present. A caller that only has an inflated root can call bind directly.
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
import com.torvodex.yizhida.view.CircleImageView;

public final class ItemEmployeeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView civHead;

    /**
     * An ImageView separate from the text views.
     */
    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvClinicName;

    @NonNull
    public final TextView tvExpiryDate;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private ItemEmployeeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView civHead, @NonNull ImageView ivSelected,
            @NonNull TextView tvClinicName, @NonNull TextView tvExpiryDate,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.civHead = civHead;
        this.ivSelected = ivSelected;
        this.tvClinicName = tvClinicName;
        this.tvExpiryDate = tvExpiryDate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the caller adds getRoot to a hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays off so that inflate returns the root, while any given parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_employee, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmployeeBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its ID for the error message.
        int id;
        // id is updated before every lookup, so the code after the block always knows which view
        // was absent. If tv_clinic_name is missing, for example, the error names tv_clinic_name
        // and the later two views are never looked up.
        missingId: {
            id = R.id.civ_head;
            CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
            if (civHead == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_clinic_name;
            TextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
            if (tvClinicName == null) {
                break missingId;
            }

            id = R.id.tvExpiryDate;
            TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new ItemEmployeeBinding((ConstraintLayout) rootView, civHead, ivSelected,
                    tvClinicName, tvExpiryDate, tvName);
        }
        // Names the absent view by its resource name in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
