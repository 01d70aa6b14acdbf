/*
 * Binds the item_clinic_bill_notification layout to typed fields: a selection icon, the root
 * RelativeLayout (also exposed as rltComprehensive) and one text view. Either inflate overload
 * produces the tree and hands it to bind. bind resolves the two children in a fixed order and
 * stops at the first absent id by throwing NullPointerException with that id's resource name. All
 * fields are final and set once in the private constructor.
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

public final class ItemClinicBillNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    /**
     * Not a child lookup; bind fills this with the root view itself.
     */
    @NonNull
    public final RelativeLayout rltComprehensive;

    @NonNull
    public final TextView tvLeft1;

    private ItemClinicBillNotificationBinding(@NonNull RelativeLayout rootView,
                                              @NonNull ImageView ivSelected, @NonNull RelativeLayout rltComprehensive,
                                              @NonNull TextView tvLeft1) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.rltComprehensive = rltComprehensive;
        this.tvLeft1 = tvLeft1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClinicBillNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClinicBillNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be generated from it; attachment is done
        // by hand below, and attachToParent set to true with a null parent fails with
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_clinic_bill_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClinicBillNotificationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            // Fails with ClassCastException before tv_left_1 is checked if the inflated root is
            // some other ViewGroup type.
            RelativeLayout rltComprehensive = (RelativeLayout) rootView;

            id = R.id.tv_left_1;
            TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
            // Example: iv_selected present and tv_left_1 absent leaves id at R.id.tv_left_1, and
            // the thrown message names it.
            if (tvLeft1 == null) {
                break missingId;
            }

            return new ItemClinicBillNotificationBinding((RelativeLayout) rootView, ivSelected,
                    rltComprehensive, tvLeft1);
        }
        // getResourceName gives the full package:type/entry name of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
