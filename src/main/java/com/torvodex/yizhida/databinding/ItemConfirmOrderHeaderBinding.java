/*
 * Binds the item_confirm_order_header layout: two divider views and six text views under a
 * ConstraintLayout root, laid out as three title and value pairs. The inflate overloads build the
 * view tree and pass it to bind. bind checks the eight child ids in declaration order and throws
 * NullPointerException with the resource name of the first one not found. Otherwise it passes all
 * eight to the private constructor, so a returned binding has every field set and the fields never
 * change afterwards.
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

public final class ItemConfirmOrderHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like viewDivider, typed as View, so the lookup accepts any view class under this id.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final TextView tvFreightList;

    @NonNull
    public final TextView tvFreightListTitle;

    @NonNull
    public final TextView tvProvider;

    @NonNull
    public final TextView tvProviderTitle;

    @NonNull
    public final TextView tvPurchaseAmount;

    @NonNull
    public final TextView tvPurchaseAmountTitle;

    @NonNull
    public final View viewDivider;

    /**
     * Private, so the only path to an instance is bind, which guarantees non-null arguments.
     */
    private ItemConfirmOrderHeaderBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull View dividerTop, @NonNull TextView tvFreightList,
                                          @NonNull TextView tvFreightListTitle, @NonNull TextView tvProvider,
                                          @NonNull TextView tvProviderTitle, @NonNull TextView tvPurchaseAmount,
                                          @NonNull TextView tvPurchaseAmountTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.tvFreightList = tvFreightList;
        this.tvFreightListTitle = tvFreightListTitle;
        this.tvProvider = tvProvider;
        this.tvProviderTitle = tvProviderTitle;
        this.tvPurchaseAmount = tvPurchaseAmount;
        this.tvPurchaseAmountTitle = tvPurchaseAmountTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached tree; nothing is added to a parent and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below, not by the inflater; attachToParent set to true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_confirm_order_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmOrderHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            // Lookups stop at the first miss, so later ids are not checked once an earlier one
            // fails.
            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.tvFreightList;
            // findChildViewById is generic, so any of these six text lookups throws
            // ClassCastException on assignment if its view is not a TextView.
            TextView tvFreightList = ViewBindings.findChildViewById(rootView, id);
            if (tvFreightList == null) {
                break missingId;
            }

            id = R.id.tvFreightListTitle;
            TextView tvFreightListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFreightListTitle == null) {
                break missingId;
            }

            id = R.id.tvProvider;
            TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
            if (tvProvider == null) {
                break missingId;
            }

            id = R.id.tvProviderTitle;
            TextView tvProviderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProviderTitle == null) {
                break missingId;
            }

            id = R.id.tvPurchaseAmount;
            TextView tvPurchaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseAmount == null) {
                break missingId;
            }

            id = R.id.tvPurchaseAmountTitle;
            TextView tvPurchaseAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseAmountTitle == null) {
                break missingId;
            }

            // Example: if tvPurchaseAmountTitle and view_divider are both absent, the break
            // happens at tvPurchaseAmountTitle, id keeps that value, and view_divider is never
            // looked up.
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // after all eight lookups have passed.
            return new ItemConfirmOrderHeaderBinding((ConstraintLayout) rootView, dividerTop,
                    tvFreightList, tvFreightListTitle, tvProvider, tvProviderTitle,
                    tvPurchaseAmount, tvPurchaseAmountTitle, viewDivider);
        }
        // Reached only by a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
