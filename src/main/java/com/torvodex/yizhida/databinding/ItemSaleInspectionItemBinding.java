/*
 * Holds typed references to the thirteen child views of the item_sale_inspection_item layout,
 * together with its ConstraintLayout root. The two inflate methods expand the layout and pass the
 * result to bind. bind looks up every child by ID in a fixed order and builds an instance only
 * when all of them are present. The first missing child stops the lookups and raises a
 * NullPointerException that names its resource. An instance never changes after construction, and
 * bind can also be called directly on a view that was inflated elsewhere.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * A view binding class for the item layout file 'item_sale_inspection_item.xml'.
 */
public final class ItemSaleInspectionItemBinding implements ViewBinding {
    /**
     * Outermost view of the layout, reachable only through getRoot; every public field below
     * refers to one of its descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once in the constructor and is never null in a built instance,
     * because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final View divider1;

    @NonNull
    public final EditText etQuantity;

    @NonNull
    public final LinearLayout llSpecimen;

    @NonNull
    public final RadioButton rbUnit;

    @NonNull
    public final RadioGroup rgSingleDosage;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvCheckReport;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvTimes;

    @NonNull
    public final View viewDivider;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ItemSaleInspectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCheck,
            @NonNull View divider1, @NonNull EditText etQuantity, @NonNull LinearLayout llSpecimen,
            @NonNull RadioButton rbUnit, @NonNull RadioGroup rgSingleDosage, @NonNull TextView tvCategory,
            @NonNull TextView tvCheckReport, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvRemark, @NonNull TextView tvTimes, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.divider1 = divider1;
        this.etQuantity = etQuantity;
        this.llSpecimen = llSpecimen;
        this.rbUnit = rbUnit;
        this.rgSingleDosage = rgSingleDosage;
        this.tvCategory = tvCategory;
        this.tvCheckReport = tvCheckReport;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvRemark = tvRemark;
        this.tvTimes = tvTimes;
        this.viewDivider = viewDivider;
    }

    /**
     * Returns the exact view given to bind, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemSaleInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false even when attachToParent is true, so the returned View is the
     * layout's own root and not the parent, and it can go straight to bind. A non-null parent only
     * supplies layout parameters here. Passing true with a null parent throws a
     * NullPointerException at addView.
     */
    @NonNull
    public static ItemSaleInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sale_inspection_item, parent, false);
        // The root is attached by hand after inflation, which keeps root pointing at the inflated
        // view rather than at the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaleInspectionItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Labelled block: any failed lookup breaks out to the throw below, and only a run where
        // all thirteen lookups succeed reaches the return.
        missingId: {
            id = R.id.cbCheck;
            // findChildViewById searches the root's descendants but not the root itself, and
            // returns null when the ID is absent or the root is not a ViewGroup.
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            // For example, if cbCheck and divider1 are found but et_quantity is absent, id equals
            // R.id.et_quantity at the break and the message names that resource.
            id = R.id.et_quantity;
            EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
            if (etQuantity == null) {
                break missingId;
            }

            id = R.id.llSpecimen;
            LinearLayout llSpecimen = ViewBindings.findChildViewById(rootView, id);
            if (llSpecimen == null) {
                break missingId;
            }

            id = R.id.rbUnit;
            RadioButton rbUnit = ViewBindings.findChildViewById(rootView, id);
            if (rbUnit == null) {
                break missingId;
            }

            id = R.id.rgSingleDosage;
            RadioGroup rgSingleDosage = ViewBindings.findChildViewById(rootView, id);
            if (rgSingleDosage == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_check_report;
            TextView tvCheckReport = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckReport == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tvTimes;
            TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvTimes == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout, even when every child was found.
            return new ItemSaleInspectionItemBinding((ConstraintLayout) rootView, cbCheck, divider1, etQuantity,
                    llSpecimen, rbUnit, rgSingleDosage, tvCategory, tvCheckReport, tvName, tvPrice, tvRemark, tvTimes,
                    viewDivider);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
