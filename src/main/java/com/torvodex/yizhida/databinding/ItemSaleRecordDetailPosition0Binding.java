/*
 * Binds the item_sale_record_detail_position_0 layout: a RelativeLayout root with two text views.
 * The inflate methods expand the layout and then call bind. bind checks the two IDs in order and
 * either returns a complete instance or throws a NullPointerException naming the first absent
 * view.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * A view binding class for the item layout file 'item_sale_record_detail_position_0.xml'.
 */
public final class ItemSaleRecordDetailPosition0Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvOperator;

    /**
     * Private; bind is the only path that creates an instance, so both text views are known to be
     * non-null.
     */
    private ItemSaleRecordDetailPosition0Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvOperator) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvOperator = tvOperator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaleRecordDetailPosition0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's root and not the
     * parent, then attaches it only when asked; attachToParent true with a null parent throws at
     * addView.
     */
    @NonNull
    public static ItemSaleRecordDetailPosition0Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sale_record_detail_position_0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaleRecordDetailPosition0Binding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so the exception can name the first view that was not
        // found.
        int id;
        // Labelled block: a break skips the constructor and falls through to the throw.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // Reached only when tv_date was found, so if this lookup fails, id is R.id.tv_operator
            // and the message names that view.
            id = R.id.tv_operator;
            TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
            if (tvOperator == null) {
                break missingId;
            }

            // Throws ClassCastException if the given view is not a RelativeLayout, even when both
            // children exist.
            return new ItemSaleRecordDetailPosition0Binding((RelativeLayout) rootView, tvDate, tvOperator);
        }
        // getResourceName gives the package:type/name form of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
