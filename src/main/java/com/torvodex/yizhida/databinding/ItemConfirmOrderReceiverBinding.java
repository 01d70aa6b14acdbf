/*
 * Binds the item_confirm_order_receiver layout, a ConstraintLayout with an address and a receiver
 * text view. inflate creates the tree and delegates to bind. bind checks the two ids in order and
 * throws NullPointerException naming the first missing one. Otherwise it returns a binding whose
 * fields are set once by the private constructor.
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

public final class ItemConfirmOrderReceiverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvReceiver;

    private ItemConfirmOrderReceiverBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView tvAddress, @NonNull TextView tvReceiver) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvReceiver = tvReceiver;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmOrderReceiverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmOrderReceiverBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching, while a given parent still supplies layout
        // params; a true attachToParent with a null parent fails with NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_confirm_order_receiver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmOrderReceiverBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.tvAddress;
            // If the view under tvAddress is not a TextView, the assignment from this generic
            // lookup throws ClassCastException.
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // Example: with tvAddress found and this lookup null, id is R.id.tvReceiver and the
            // message names tvReceiver.
            id = R.id.tvReceiver;
            TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiver == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemConfirmOrderReceiverBinding((ConstraintLayout) rootView, tvAddress,
                    tvReceiver);
        }
        // The message joins the fixed prefix with the full resource name of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
