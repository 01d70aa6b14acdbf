/*
 * Binds the item_confirm_order_footer layout: a remark input, its label and a divider under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which checks three child
 * ids in order and throws NullPointerException naming the first one absent. Since the constructor
 * is private, every binding comes from bind and has all three fields non-null.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemConfirmOrderFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final TextView tvRemark;

    /**
     * Typed as plain View, so any view type under view_divider is accepted without a cast error.
     */
    @NonNull
    public final View viewDivider;

    private ItemConfirmOrderFooterBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull EditText etRemark, @NonNull TextView tvRemark, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.etRemark = etRemark;
        this.tvRemark = tvRemark;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the check below does, and it needs a non-null parent
        // when attachToParent is true or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_confirm_order_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmOrderFooterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.etRemark;
            // If the view under etRemark is not an EditText, this generic lookup's result throws
            // ClassCastException on assignment.
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // Example: with etRemark and tvRemark found but view_divider missing, id ends as
            // R.id.view_divider and the message names it.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ItemConfirmOrderFooterBinding((ConstraintLayout) rootView, etRemark,
                    tvRemark, viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
