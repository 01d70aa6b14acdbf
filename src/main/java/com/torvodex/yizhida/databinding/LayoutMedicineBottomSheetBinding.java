/*
 * Binds the views of R.layout.layout_medicine_bottom_sheet, whose root is a ScrollView, to twenty
 * final typed fields, so callers can reach each child without their own findViewById calls. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up every child by
 * its R.id constant and stops at the first one that is absent; if none is absent, it builds the
 * binding through the private constructor. A caller can only get an instance through inflate or
 * bind, so each instance holds the root and all twenty children, none of them null.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.flowtag.FlowTagLayout;

/**
 * Holds view references and no other state, so one instance is good for as long as the inflated
 * tree it points into.
 */
public final class LayoutMedicineBottomSheetBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * etNum is the only EditText here. bind assigns the lookup result to an EditText variable, so
     * a view with R.id.etNum of another type fails there with ClassCastException.
     */
    @NonNull
    public final EditText etNum;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDiscounts;

    @NonNull
    public final ImageView ivMedicine;

    @NonNull
    public final ImageView ivMinus;

    /**
     * Typed as the app's FlowTagLayout, as is suppliersFlowTag below, so each of these IDs must be
     * on a FlowTagLayout (or a subclass) for bind to succeed.
     */
    @NonNull
    public final FlowTagLayout specificationFlowTag;

    @NonNull
    public final FlowTagLayout suppliersFlowTag;

    @NonNull
    public final TextView tvApprovalNo;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvExpireDate;

    @NonNull
    public final TextView tvMedicineName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProvider;

    @NonNull
    public final TextView tvPurchaseCount;

    @NonNull
    public final TextView tvPurchaseLimit;

    @NonNull
    public final TextView tvSpecification;

    @NonNull
    public final TextView tvSuppliers;

    /**
     * Declared as plain View, so any view type that carries R.id.viewOperation satisfies the
     * lookup in bind.
     */
    @NonNull
    public final View viewOperation;

    /**
     * Private, so instances come only from bind after every argument has been found non-null. The
     * body only stores each reference in the field of the same name.
     */
    private LayoutMedicineBottomSheetBinding(@NonNull ScrollView rootView, @NonNull EditText etNum,
            @NonNull ImageView ivAdd, @NonNull ImageView ivClose, @NonNull ImageView ivDiscounts,
            @NonNull ImageView ivMedicine, @NonNull ImageView ivMinus, @NonNull FlowTagLayout specificationFlowTag,
            @NonNull FlowTagLayout suppliersFlowTag, @NonNull TextView tvApprovalNo, @NonNull TextView tvCategory,
            @NonNull TextView tvConfirm, @NonNull TextView tvExpireDate, @NonNull TextView tvMedicineName,
            @NonNull TextView tvPrice, @NonNull TextView tvProvider, @NonNull TextView tvPurchaseCount,
            @NonNull TextView tvPurchaseLimit, @NonNull TextView tvSpecification, @NonNull TextView tvSuppliers,
            @NonNull View viewOperation) {
        this.rootView = rootView;
        this.etNum = etNum;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivDiscounts = ivDiscounts;
        this.ivMedicine = ivMedicine;
        this.ivMinus = ivMinus;
        this.specificationFlowTag = specificationFlowTag;
        this.suppliersFlowTag = suppliersFlowTag;
        this.tvApprovalNo = tvApprovalNo;
        this.tvCategory = tvCategory;
        this.tvConfirm = tvConfirm;
        this.tvExpireDate = tvExpireDate;
        this.tvMedicineName = tvMedicineName;
        this.tvPrice = tvPrice;
        this.tvProvider = tvProvider;
        this.tvPurchaseCount = tvPurchaseCount;
        this.tvPurchaseLimit = tvPurchaseLimit;
        this.tvSpecification = tvSpecification;
        this.tvSuppliers = tvSuppliers;
        this.viewOperation = viewOperation;
    }

    /**
     * Returns the exact ScrollView that bind received, which is the top of the tree that every
     * public field points into.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree is built with no parent, so the root gets
     * no parent-derived layout params and stays detached.
     */
    @NonNull
    public static LayoutMedicineBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; with a
     * null parent the root is simply left detached.
     */
    @NonNull
    public static LayoutMedicineBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so parent only supplies layout
        // params here. LayoutInflater with attachToRoot true would return the parent rather than
        // the inflated root, and bind needs the root.
        View root = inflater.inflate(R.layout.layout_medicine_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ScrollView. The cast runs only after all twenty lookups succeed, so a
     * wrong root type shows up as ClassCastException and a missing child as the
     * NullPointerException at the end.
     */
    @NonNull
    public static LayoutMedicineBottomSheetBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
        int id;
        // id is reassigned before every lookup, so after a break it still holds the ID that was
        // not found. The label shares its name with the String local below, which Java allows
        // because labels have their own namespace.
        missingId: {
            // Lookups run in field order. If etNum and tvPrice were both absent, only etNum would
            // be reported, because the first break ends the block.
            id = R.id.etNum;
            EditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivDiscounts;
            ImageView ivDiscounts = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscounts == null) {
                break missingId;
            }

            id = R.id.ivMedicine;
            ImageView ivMedicine = ViewBindings.findChildViewById(rootView, id);
            if (ivMedicine == null) {
                break missingId;
            }

            id = R.id.ivMinus;
            ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            // The two FlowTagLayout lookups come next. A missing specificationFlowTag stops bind
            // before the supplier and text views are checked.
            id = R.id.specificationFlowTag;
            FlowTagLayout specificationFlowTag = ViewBindings.findChildViewById(rootView, id);
            if (specificationFlowTag == null) {
                break missingId;
            }

            id = R.id.suppliersFlowTag;
            FlowTagLayout suppliersFlowTag = ViewBindings.findChildViewById(rootView, id);
            if (suppliersFlowTag == null) {
                break missingId;
            }

            id = R.id.tvApprovalNo;
            TextView tvApprovalNo = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalNo == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvExpireDate;
            TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = R.id.tvMedicineName;
            TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicineName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvProvider;
            TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
            if (tvProvider == null) {
                break missingId;
            }

            id = R.id.tvPurchaseCount;
            TextView tvPurchaseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseCount == null) {
                break missingId;
            }

            id = R.id.tvPurchaseLimit;
            TextView tvPurchaseLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseLimit == null) {
                break missingId;
            }

            id = R.id.tvSpecification;
            TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecification == null) {
                break missingId;
            }

            id = R.id.tvSuppliers;
            TextView tvSuppliers = ViewBindings.findChildViewById(rootView, id);
            if (tvSuppliers == null) {
                break missingId;
            }

            // The final check. Reaching the return below means all twenty children were found
            // under rootView.
            id = R.id.viewOperation;
            View viewOperation = ViewBindings.findChildViewById(rootView, id);
            if (viewOperation == null) {
                break missingId;
            }

            // The constructor arguments follow the same order as the lookups above.
            return new LayoutMedicineBottomSheetBinding((ScrollView) rootView, etNum, ivAdd, ivClose, ivDiscounts,
                    ivMedicine, ivMinus, specificationFlowTag, suppliersFlowTag, tvApprovalNo, tvCategory, tvConfirm,
                    tvExpireDate, tvMedicineName, tvPrice, tvProvider, tvPurchaseCount, tvPurchaseLimit, tvSpecification,
                    tvSuppliers, viewOperation);
        }
        // getResourceName returns the full package:type/entry form. If only tvPrice were absent,
        // the thirteen lookups before it would pass, id would hold R.id.tvPrice, and the message
        // would end in id/tvPrice.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so neither bind nor inflate ever hands back a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
