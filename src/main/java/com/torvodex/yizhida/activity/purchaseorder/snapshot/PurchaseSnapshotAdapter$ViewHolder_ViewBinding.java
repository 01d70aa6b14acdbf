/*
 * Connects the views of one PurchaseSnapshotAdapter.ViewHolder to its fields. The constructor
 * looks up each view by ID in the item layout and assigns it. unbind releases all of them again
 * and may only be called once per binding. ButterKnife.bind in the holder's constructor is what
 * creates this binding.
 */
package com.torvodex.yizhida.activity.purchaseorder.snapshot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class PurchaseSnapshotAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is set to null on unbind, and that is how a second unbind is
     * detected.
     */
    private PurchaseSnapshotAdapter.ViewHolder target;

    @UiThread
    public PurchaseSnapshotAdapter$ViewHolder_ViewBinding(PurchaseSnapshotAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or the view has
        // another type. The quoted field name is used in that error message.
        target.ivMedicine = Utils.findRequiredViewAsType(source, R.id.ivMedicine, "field 'ivMedicine'", ImageView.class);
        target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tvMedicineName, "field 'tvMedicineName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
        target.tvApprovalNo = Utils.findRequiredViewAsType(source, R.id.tvApprovalNo, "field 'tvApprovalNo'", TextView.class);
        target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tvManufacturer, "field 'tvManufacturer'", TextView.class);
        target.tvProductionDate = Utils.findRequiredViewAsType(source, R.id.tvProductionDate, "field 'tvProductionDate'", TextView.class);
        target.tvExpiredDate = Utils.findRequiredViewAsType(source, R.id.tvExpiredDate, "field 'tvExpiredDate'", TextView.class);
        target.tvWarehouseNo = Utils.findRequiredViewAsType(source, R.id.tvWarehouseNo, "field 'tvWarehouseNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseSnapshotAdapter.ViewHolder target = this.target;
        // A second unbind call fails here instead of silently nulling fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every reference lets the views be released even though the holder object lives
        // on.
        target.ivMedicine = null;
        target.tvMedicineName = null;
        target.tvPrice = null;
        target.tvSpecification = null;
        target.tvApprovalNo = null;
        target.tvManufacturer = null;
        target.tvProductionDate = null;
        target.tvExpiredDate = null;
        target.tvWarehouseNo = null;
    }
}
