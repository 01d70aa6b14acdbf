/*
 * Wraps the item_sale_record_detail_common layout, whose RelativeLayout root holds an image, a
 * nested detail container and five text views. The inflate methods expand the layout and delegate
 * to bind. bind finds each child by ID, stops at the first one that is absent, and then throws a
 * NullPointerException naming it. One field, rltDrugEdit, is not looked up at all: it is the root
 * view itself, so it and getRoot return the same object.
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

/**
 * A view binding class for the item layout file 'item_sale_record_detail_common.xml'.
 */
public final class ItemSaleRecordDetailCommonBinding implements ViewBinding {
    /**
     * Outermost RelativeLayout, also stored in rltDrugEdit; both references point to one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDrugImage;

    @NonNull
    public final RelativeLayout rltDetail;

    /**
     * Same object as rootView, exposed as a public field in addition to getRoot.
     */
    @NonNull
    public final RelativeLayout rltDrugEdit;

    @NonNull
    public final TextView tvBatchNumber;

    @NonNull
    public final TextView tvDrugName;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvSpecification;

    @NonNull
    public final TextView tvUnitPrice;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private ItemSaleRecordDetailCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDrugImage,
            @NonNull RelativeLayout rltDetail, @NonNull RelativeLayout rltDrugEdit,
            @NonNull TextView tvBatchNumber, @NonNull TextView tvDrugName, @NonNull TextView tvQuantity,
            @NonNull TextView tvSpecification, @NonNull TextView tvUnitPrice) {
        this.rootView = rootView;
        this.ivDrugImage = ivDrugImage;
        this.rltDetail = rltDetail;
        this.rltDrugEdit = rltDrugEdit;
        this.tvBatchNumber = tvBatchNumber;
        this.tvDrugName = tvDrugName;
        this.tvQuantity = tvQuantity;
        this.tvSpecification = tvSpecification;
        this.tvUnitPrice = tvUnitPrice;
    }

    /**
     * Returns the view that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaleRecordDetailCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaleRecordDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that root is the layout's own RelativeLayout. The
        // parent, if given, only supplies layout parameters, and the attachToParent flag controls
        // the explicit addView below; passing true with a null parent fails there with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_sale_record_detail_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaleRecordDetailCommonBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so the error below can name the first absent
        // view.
        int id;
        // Any failed lookup breaks out of this block to the throw; only a complete set of children
        // reaches the constructor.
        missingId: {
            id = R.id.iv_drug_image;
            // findChildViewById searches the root's descendants only and returns null if the ID is
            // absent.
            ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDrugImage == null) {
                break missingId;
            }

            id = R.id.rlt_detail;
            RelativeLayout rltDetail = ViewBindings.findChildViewById(rootView, id);
            if (rltDetail == null) {
                break missingId;
            }

            // The root is used directly instead of being searched for, since findChildViewById
            // does not match the root itself. The cast throws ClassCastException if the given view
            // is not a RelativeLayout, and it runs before the remaining text views are checked.
            RelativeLayout rltDrugEdit = (RelativeLayout) rootView;

            id = R.id.tv_batch_number;
            TextView tvBatchNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchNumber == null) {
                break missingId;
            }

            id = R.id.tv_drug_name;
            TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugName == null) {
                break missingId;
            }

            // For example, if the image, the detail container, the batch number and the drug name
            // are all found but tv_quantity is not, id stays R.id.tv_quantity and the message
            // names it.
            id = R.id.tv_quantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_specification;
            TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecification == null) {
                break missingId;
            }

            id = R.id.tv_unit_price;
            TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitPrice == null) {
                break missingId;
            }

            // rootView is cast a second time here, so the root field and rltDrugEdit receive the
            // same reference.
            return new ItemSaleRecordDetailCommonBinding((RelativeLayout) rootView, ivDrugImage, rltDetail,
                    rltDrugEdit, tvBatchNumber, tvDrugName, tvQuantity, tvSpecification, tvUnitPrice);
        }
        // Converts the failing numeric ID into its package:type/name string for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
