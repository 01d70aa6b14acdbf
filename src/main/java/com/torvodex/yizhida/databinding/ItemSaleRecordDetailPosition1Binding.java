/*
 * Binds the item_sale_record_detail_position_1 layout: a LinearLayout root with four text views.
 * The inflate methods expand the layout resource and pass the new view to bind. bind finds the
 * four children by ID in a fixed order. If any is absent, the lookups stop there and a
 * NullPointerException naming that resource is thrown, so a returned instance always has every
 * field set.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * A view binding class for the item layout file 'item_sale_record_detail_position_1.xml'.
 */
public final class ItemSaleRecordDetailPosition1Binding implements ViewBinding {
    /**
     * Outermost LinearLayout, returned by getRoot; the four text views below are its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPatientName;

    @NonNull
    public final TextView tvRealFee;

    @NonNull
    public final TextView tvReceivableFee;

    @NonNull
    public final TextView tvSheetNumber;

    /**
     * Private, so only bind can create instances, after every lookup has succeeded.
     */
    private ItemSaleRecordDetailPosition1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvPatientName,
            @NonNull TextView tvRealFee, @NonNull TextView tvReceivableFee, @NonNull TextView tvSheetNumber) {
        this.rootView = rootView;
        this.tvPatientName = tvPatientName;
        this.tvRealFee = tvRealFee;
        this.tvReceivableFee = tvReceivableFee;
        this.tvSheetNumber = tvSheetNumber;
    }

    /**
     * Returns the view that was passed to bind, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaleRecordDetailPosition1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaleRecordDetailPosition1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attachToRoot false so root is the inflated layout itself. A non-null parent only
        // contributes layout parameters, and attachment happens below only if requested;
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_sale_record_detail_position_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaleRecordDetailPosition1Binding bind(@NonNull View rootView) {
        // Records the ID being looked up, so that after a break it identifies the absent view.
        int id;
        // Any null lookup breaks out of this block to the throw; the return is reached only when
        // all four lookups succeed.
        missingId: {
            id = R.id.tvPatientName;
            // findChildViewById searches beneath the root, not the root itself, and returns null
            // if nothing carries the ID.
            TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientName == null) {
                break missingId;
            }

            id = R.id.tv_real_fee;
            TextView tvRealFee = ViewBindings.findChildViewById(rootView, id);
            if (tvRealFee == null) {
                break missingId;
            }

            // For example, with tvPatientName and tv_real_fee present but tv_receivable_fee
            // absent, id is R.id.tv_receivable_fee at the break and the message names it.
            id = R.id.tv_receivable_fee;
            TextView tvReceivableFee = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivableFee == null) {
                break missingId;
            }

            id = R.id.tv_sheet_number;
            TextView tvSheetNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSheetNumber == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
            return new ItemSaleRecordDetailPosition1Binding((LinearLayout) rootView, tvPatientName, tvRealFee,
                    tvReceivableFee, tvSheetNumber);
        }
        // Builds the exception text from the package:type/name form of the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
