/*
 * Wraps the view tree inflated from R.layout.fragment_drug_storage, whose root must be a
 * LinearLayout, and exposes its named descendants as typed final fields. Callers either use one of
 * the two inflate overloads, which both end in bind, or hand an already inflated tree straight to
 * bind. bind resolves every child id before the private constructor runs, so a built instance
 * never holds a null view. If a lookup fails, no instance is built and a NullPointerException
 * naming the missing resource is thrown instead.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing the concrete layout type.
 */
public final class FragmentDrugStorageBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout; bind casts the incoming View to this type, so a
     * layout whose root is any other class fails there rather than here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is set once in the constructor, and only bind calls that constructor
     * after a null check on every child, so these fields are non-null for the whole life of the
     * binding.
     */
    @NonNull
    public final Button btnAuditSituation;

    @NonNull
    public final Button btnBreakage;

    @NonNull
    public final Button btnCheckInventory;

    @NonNull
    public final Button btnDrugAudit;

    @NonNull
    public final Button btnInventoryReturn;

    @NonNull
    public final Button btnInventoryWarning;

    @NonNull
    public final Button btnPriceAdjustment;

    @NonNull
    public final Button btnWareHousing;

    @NonNull
    public final TextView fragmentName;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout lltButton1;

    @NonNull
    public final LinearLayout lltButton2;

    @NonNull
    public final RelativeLayout rltDrugList;

    @NonNull
    public final RelativeLayout rltSellDrugs;

    @NonNull
    public final RelativeLayout rltSellDrugsRecord;

    @NonNull
    public final TextView tvTopRight;

    @NonNull
    public final RelativeLayout waitingRoomHeadLayout;

    /**
     * Private so that bind is the only way to build an instance; it only copies references and
     * performs no checks of its own.
     */
    private FragmentDrugStorageBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuditSituation,
                                       @NonNull Button btnBreakage, @NonNull Button btnCheckInventory,
                                       @NonNull Button btnDrugAudit, @NonNull Button btnInventoryReturn,
                                       @NonNull Button btnInventoryWarning, @NonNull Button btnPriceAdjustment,
                                       @NonNull Button btnWareHousing, @NonNull TextView fragmentName,
                                       @NonNull ImageView ivBack, @NonNull LinearLayout lltButton1,
                                       @NonNull LinearLayout lltButton2, @NonNull RelativeLayout rltDrugList,
                                       @NonNull RelativeLayout rltSellDrugs, @NonNull RelativeLayout rltSellDrugsRecord,
                                       @NonNull TextView tvTopRight, @NonNull RelativeLayout waitingRoomHeadLayout) {
        this.rootView = rootView;
        this.btnAuditSituation = btnAuditSituation;
        this.btnBreakage = btnBreakage;
        this.btnCheckInventory = btnCheckInventory;
        this.btnDrugAudit = btnDrugAudit;
        this.btnInventoryReturn = btnInventoryReturn;
        this.btnInventoryWarning = btnInventoryWarning;
        this.btnPriceAdjustment = btnPriceAdjustment;
        this.btnWareHousing = btnWareHousing;
        this.fragmentName = fragmentName;
        this.ivBack = ivBack;
        this.lltButton1 = lltButton1;
        this.lltButton2 = lltButton2;
        this.rltDrugList = rltDrugList;
        this.rltSellDrugs = rltSellDrugs;
        this.rltSellDrugsRecord = rltSellDrugsRecord;
        this.tvTopRight = tvTopRight;
        this.waitingRoomHeadLayout = waitingRoomHeadLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind received, so callers attaching it to a fragment or activity
        // use the live tree.
        return rootView;
    }

    @NonNull
    public static FragmentDrugStorageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are not applied until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrugStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater returns the parent
        // instead of the inflated root, and bind needs the layout's own root to search and cast.
        View root = inflater.inflate(R.layout.fragment_drug_storage, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so a true attachToParent requires a
            // non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        // Binding runs after any attach, so if bind throws, the inflated view stays added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDrugStorageBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by its id.
        int id;
        // The labelled block lets any failed lookup jump past the return to the throw below, with
        // id still holding the resource id that was being looked up at that moment.
        missingId: {
            // Lookups run in field order and stop at the first failure. For example, if the layout
            // lacks btn_breakage, the audit-situation button is found first, then id becomes
            // R.id.btn_breakage, the lookup returns null, and that id is reported.
            id = R.id.btn_audit_situation;
            Button btnAuditSituation = ViewBindings.findChildViewById(rootView, id);
            if (btnAuditSituation == null) {
                break missingId;
            }

            id = R.id.btn_breakage;
            Button btnBreakage = ViewBindings.findChildViewById(rootView, id);
            if (btnBreakage == null) {
                break missingId;
            }

            id = R.id.btn_check_inventory;
            Button btnCheckInventory = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckInventory == null) {
                break missingId;
            }

            id = R.id.btn_drug_audit;
            Button btnDrugAudit = ViewBindings.findChildViewById(rootView, id);
            if (btnDrugAudit == null) {
                break missingId;
            }

            id = R.id.btn_inventory_return;
            Button btnInventoryReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnInventoryReturn == null) {
                break missingId;
            }

            id = R.id.btn_inventory_warning;
            Button btnInventoryWarning = ViewBindings.findChildViewById(rootView, id);
            if (btnInventoryWarning == null) {
                break missingId;
            }

            id = R.id.btn_price_adjustment;
            Button btnPriceAdjustment = ViewBindings.findChildViewById(rootView, id);
            if (btnPriceAdjustment == null) {
                break missingId;
            }

            id = R.id.btn_ware_housing;
            Button btnWareHousing = ViewBindings.findChildViewById(rootView, id);
            if (btnWareHousing == null) {
                break missingId;
            }

            id = R.id.fragment_name;
            TextView fragmentName = ViewBindings.findChildViewById(rootView, id);
            if (fragmentName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llt_button_1;
            LinearLayout lltButton1 = ViewBindings.findChildViewById(rootView, id);
            if (lltButton1 == null) {
                break missingId;
            }

            id = R.id.llt_button_2;
            LinearLayout lltButton2 = ViewBindings.findChildViewById(rootView, id);
            if (lltButton2 == null) {
                break missingId;
            }

            id = R.id.rlt_drug_list;
            RelativeLayout rltDrugList = ViewBindings.findChildViewById(rootView, id);
            if (rltDrugList == null) {
                break missingId;
            }

            id = R.id.rlt_sell_drugs;
            RelativeLayout rltSellDrugs = ViewBindings.findChildViewById(rootView, id);
            if (rltSellDrugs == null) {
                break missingId;
            }

            id = R.id.rlt_sell_drugs_record;
            RelativeLayout rltSellDrugsRecord = ViewBindings.findChildViewById(rootView, id);
            if (rltSellDrugsRecord == null) {
                break missingId;
            }

            id = R.id.tv_top_right;
            TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTopRight == null) {
                break missingId;
            }

            id = R.id.waiting_room_head_layout;
            RelativeLayout waitingRoomHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (waitingRoomHeadLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast to LinearLayout happens last, so
            // a wrongly rooted layout whose children all exist fails with ClassCastException here.
            return new FragmentDrugStorageBinding((LinearLayout) rootView, btnAuditSituation, btnBreakage,
                    btnCheckInventory, btnDrugAudit, btnInventoryReturn, btnInventoryWarning, btnPriceAdjustment,
                    btnWareHousing, fragmentName, ivBack, lltButton1, lltButton2, rltDrugList, rltSellDrugs,
                    rltSellDrugsRecord, tvTopRight, waitingRoomHeadLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the id as written in the layout rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract on bind and on both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
