/*
 * Gives typed access to the views of the item_drug_list layout, whose root is a RelativeLayout.
 * Both inflate methods end in bind, and bind can also be called on a root that was inflated
 * elsewhere. bind looks up every required child by ID and only then builds the instance, so a
 * built object never holds a missing view. After that the object is a set of final references, and
 * callers fill fields such as tvDrugName or tvSalePrice directly.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemDrugListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout lltLayout1;

    @NonNull
    public final LinearLayout lltPrice;

    /**
     * Holds the same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final RelativeLayout rltBg;

    @NonNull
    public final TextView tvDrugName;

    @NonNull
    public final TextView tvManufacture;

    @NonNull
    public final TextView tvOvPrice;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvSalePrice;

    @NonNull
    public final TextView tvSpecification;

    /**
     * Private, so instances come only from bind, after every argument has been found.
     */
    private ItemDrugListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lltLayout1,
            @NonNull LinearLayout lltPrice, @NonNull RelativeLayout rltBg,
            @NonNull TextView tvDrugName, @NonNull TextView tvManufacture, @NonNull TextView tvOvPrice,
            @NonNull TextView tvQuantity, @NonNull TextView tvSalePrice,
            @NonNull TextView tvSpecification) {
        this.rootView = rootView;
        this.lltLayout1 = lltLayout1;
        this.lltPrice = lltPrice;
        this.rltBg = rltBg;
        this.tvDrugName = tvDrugName;
        this.tvManufacture = tvManufacture;
        this.tvOvPrice = tvOvPrice;
        this.tvQuantity = tvQuantity;
        this.tvSalePrice = tvSalePrice;
        this.tvSpecification = tvSpecification;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDrugListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without parent layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrugListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach off even when a parent is given. The parent still supplies layout
        // params for the root, and attaching here would make inflate return the parent instead of
        // the new root.
        View root = inflater.inflate(R.layout.item_drug_list, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }









        // Binding runs after any attach, so the returned object wraps the same root that was
        // added.
        return bind(root);
    }

    @NonNull
    public static ItemDrugListBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its ID for the error message.
        int id;
        // Each step sets id before its lookup, so after a break id still names the view that was
        // absent. For example, if tv_quantity is missing, the four lookups before it have
        // succeeded and id holds R.id.tv_quantity.
        missingId: {
            id = R.id.llt_layout1;
            LinearLayout lltLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (lltLayout1 == null) {
                break missingId;
            }

            id = R.id.lltPrice;
            LinearLayout lltPrice = ViewBindings.findChildViewById(rootView, id);
            if (lltPrice == null) {
                break missingId;
            }

            // The root itself serves as rltBg. A root that is not a RelativeLayout fails here with
            // a ClassCastException, not with the missing-view error.
            RelativeLayout rltBg = (RelativeLayout) rootView;

            id = R.id.tv_drug_name;
            TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugName == null) {
                break missingId;
            }

            id = R.id.tvManufacture;
            TextView tvManufacture = ViewBindings.findChildViewById(rootView, id);
            if (tvManufacture == null) {
                break missingId;
            }

            id = R.id.tv_ov_price;
            TextView tvOvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOvPrice == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_sale_price;
            TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSalePrice == null) {
                break missingId;
            }

            id = R.id.tv_specification;
            TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecification == null) {
                break missingId;
            }

            return new ItemDrugListBinding((RelativeLayout) rootView, lltLayout1, lltPrice,
                    rltBg, tvDrugName, tvManufacture, tvOvPrice, tvQuantity, tvSalePrice,
                    tvSpecification);
        }
        // Turns the numeric ID into its resource name so the message identifies the view by its
        // layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
