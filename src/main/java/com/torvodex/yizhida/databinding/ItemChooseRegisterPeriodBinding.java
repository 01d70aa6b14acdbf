/*
 * Gives typed access to the views of the item_choose_register_period layout: a selection icon, the
 * root RelativeLayout and one text view. The inflate overloads build the view tree and pass it to
 * bind, which looks up the two child views by id. If one is missing, bind throws
 * NullPointerException naming its resource, so a binding that exists holds non-null references.
 * The constructor is private, so bind is the only way to create an instance.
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

public final class ItemChooseRegisterPeriodBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    /**
     * Set to the same object as rootView, so getRoot() and rltRoot return one view under two
     * names.
     */
    @NonNull
    public final RelativeLayout rltRoot;

    @NonNull
    public final TextView tvLeft1;

    private ItemChooseRegisterPeriodBinding(@NonNull RelativeLayout rootView,
                                            @NonNull ImageView ivSelected, @NonNull RelativeLayout rltRoot, @NonNull TextView tvLeft1) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.rltRoot = rltRoot;
        this.tvLeft1 = tvLeft1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseRegisterPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no layout params generated from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseRegisterPeriodBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here so the inflater never attaches the view itself, while a non-null
        // parent still supplies layout params; a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_choose_register_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseRegisterPeriodBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            // This cast throws ClassCastException, not the missing-view error, when the layout's
            // root is not a RelativeLayout.
            RelativeLayout rltRoot = (RelativeLayout) rootView;

            id = R.id.tv_left_1;
            TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
            // Example: if iv_selected was found but this lookup returns null, id now holds
            // R.id.tv_left_1, so the message names tv_left_1 rather than iv_selected.
            if (tvLeft1 == null) {
                break missingId;
            }

            return new ItemChooseRegisterPeriodBinding((RelativeLayout) rootView, ivSelected,
                    rltRoot, tvLeft1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
