/*
 * Binds the view tree inflated from R.layout.fragment_drug_storage_new, whose root must be a
 * ConstraintLayout, to typed final fields for its named descendants. The inflate overloads create
 * the tree and pass it to bind, and bind may also be called on a tree inflated elsewhere. The root
 * plays two roles: it is stored as rootView and also exposed as cltPortrait, both holding the same
 * object. Every other field comes from a lookup that must succeed before the private constructor
 * runs, and a failed lookup ends in a NullPointerException naming the absent resource id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * As a ViewBinding, getRoot returns the ConstraintLayout root, so fragment or activity code can
 * install it without knowing this class.
 */
public final class FragmentDrugStorageNewBinding implements ViewBinding {
    /**
     * Same reference as cltPortrait; bind passes the one cast root to both constructor parameters.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind takes it from the root itself, so it cannot be missing and needs
     * no null check.
     */
    @NonNull
    public final ConstraintLayout cltPortrait;

    @NonNull
    public final ConstraintLayout cltTitle;

    @NonNull
    public final ImageView ivAction1;

    @NonNull
    public final ImageView ivAction2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvBreakage;

    @NonNull
    public final TextView tvCheckInventory;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDrugInfo;

    @NonNull
    public final TextView tvDrugStorageSetting;

    @NonNull
    public final TextView tvInventoryManage;

    @NonNull
    public final TextView tvInventoryWarning;

    @NonNull
    public final TextView tvRefund;

    @NonNull
    public final TextView tvSaleWindows;

    @NonNull
    public final TextView tvSuppliersManage;

    @NonNull
    public final TextView tvWarehousing;

    /**
     * The three background fields are declared as plain View, so the layout may use any view class
     * for them without breaking the lookup type.
     */
    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewDrugStorageBg;

    @NonNull
    public final View viewInventoryBg;

    /**
     * Private, so only bind creates instances, and only after every looked-up field has passed its
     * null check.
     */
    private FragmentDrugStorageNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cltPortrait, @NonNull ConstraintLayout cltTitle,
            @NonNull ImageView ivAction1, @NonNull ImageView ivAction2, @NonNull ImageView ivBack,
            @NonNull TextView tvBreakage, @NonNull TextView tvCheckInventory,
            @NonNull TextView tvDate, @NonNull TextView tvDrugInfo,
            @NonNull TextView tvDrugStorageSetting, @NonNull TextView tvInventoryManage,
            @NonNull TextView tvInventoryWarning, @NonNull TextView tvRefund,
            @NonNull TextView tvSaleWindows, @NonNull TextView tvSuppliersManage,
            @NonNull TextView tvWarehousing, @NonNull View viewBg,
            @NonNull View viewDrugStorageBg, @NonNull View viewInventoryBg) {
        this.rootView = rootView;
        this.cltPortrait = cltPortrait;
        this.cltTitle = cltTitle;
        this.ivAction1 = ivAction1;
        this.ivAction2 = ivAction2;
        this.ivBack = ivBack;
        this.tvBreakage = tvBreakage;
        this.tvCheckInventory = tvCheckInventory;
        this.tvDate = tvDate;
        this.tvDrugInfo = tvDrugInfo;
        this.tvDrugStorageSetting = tvDrugStorageSetting;
        this.tvInventoryManage = tvInventoryManage;
        this.tvInventoryWarning = tvInventoryWarning;
        this.tvRefund = tvRefund;
        this.tvSaleWindows = tvSaleWindows;
        this.tvSuppliersManage = tvSuppliersManage;
        this.tvWarehousing = tvWarehousing;
        this.viewBg = viewBg;
        this.viewDrugStorageBg = viewDrugStorageBg;
        this.viewInventoryBg = viewInventoryBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root held since construction; repeated calls yield the same object.
        return rootView;
    }

    @NonNull
    public static FragmentDrugStorageNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller gets a detached tree, and the root's
        // layout_ attributes are not turned into LayoutParams until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrugStorageNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root; with true it
        // would return the parent, which bind would then search and cast instead.
        View root = inflater.inflate(R.layout.fragment_drug_storage_new, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent because addView is called on it
            // directly. The view is added before binding, so it remains in the parent if bind then
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDrugStorageNewBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout fails
            // here with ClassCastException rather than being reported as a missing view.
            ConstraintLayout cltPortrait = (ConstraintLayout) rootView;

            // From here on, id is updated before each lookup so that a break leaves it pointing at
            // the failed resource. For example, a layout without tvDate finds cltTitle through
            // tvCheckInventory, then breaks with id equal to R.id.tvDate.
            id = R.id.cltTitle;
            ConstraintLayout cltTitle = ViewBindings.findChildViewById(rootView, id);
            if (cltTitle == null) {
                break missingId;
            }

            id = R.id.ivAction1;
            ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAction1 == null) {
                break missingId;
            }

            id = R.id.ivAction2;
            ImageView ivAction2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAction2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvBreakage;
            TextView tvBreakage = ViewBindings.findChildViewById(rootView, id);
            if (tvBreakage == null) {
                break missingId;
            }

            id = R.id.tvCheckInventory;
            TextView tvCheckInventory = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInventory == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDrugInfo;
            TextView tvDrugInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugInfo == null) {
                break missingId;
            }

            id = R.id.tvDrugStorageSetting;
            TextView tvDrugStorageSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugStorageSetting == null) {
                break missingId;
            }

            id = R.id.tvInventoryManage;
            TextView tvInventoryManage = ViewBindings.findChildViewById(rootView, id);
            if (tvInventoryManage == null) {
                break missingId;
            }

            id = R.id.tvInventoryWarning;
            TextView tvInventoryWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvInventoryWarning == null) {
                break missingId;
            }

            id = R.id.tvRefund;
            TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvRefund == null) {
                break missingId;
            }

            id = R.id.tvSaleWindows;
            TextView tvSaleWindows = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleWindows == null) {
                break missingId;
            }

            id = R.id.tvSuppliersManage;
            TextView tvSuppliersManage = ViewBindings.findChildViewById(rootView, id);
            if (tvSuppliersManage == null) {
                break missingId;
            }

            id = R.id.tvWarehousing;
            TextView tvWarehousing = ViewBindings.findChildViewById(rootView, id);
            if (tvWarehousing == null) {
                break missingId;
            }

            id = R.id.viewBg;
            // findChildViewById is generic in its return type, so asking for a plain View accepts
            // whatever class the layout declares under viewBg.
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewDrugStorageBg;
            View viewDrugStorageBg = ViewBindings.findChildViewById(rootView, id);
            if (viewDrugStorageBg == null) {
                break missingId;
            }

            id = R.id.viewInventoryBg;
            View viewInventoryBg = ViewBindings.findChildViewById(rootView, id);
            if (viewInventoryBg == null) {
                break missingId;
            }

            // The root is cast a second time and passed alongside cltPortrait, which already holds
            // that same object.
            return new FragmentDrugStorageNewBinding((ConstraintLayout) rootView, cltPortrait,
                    cltTitle, ivAction1, ivAction2, ivBack, tvBreakage, tvCheckInventory, tvDate,
                    tvDrugInfo, tvDrugStorageSetting, tvInventoryManage, tvInventoryWarning,
                    tvRefund, tvSaleWindows, tvSuppliersManage, tvWarehousing, viewBg,
                    viewDrugStorageBg, viewInventoryBg);
        }
        // Reached only through a break; getResourceName converts the last attempted id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull promise of bind and both inflate overloads, since a
        // partially filled binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
