/*
 * Connects each view field of a PurchaseOrderListAdapter.ViewHolder to its view in a row layout,
 * and later clears those fields. ButterKnife.bind in the holder's constructor finds this class by
 * its name and calls the constructor, which looks up each view ID under source and casts it to the
 * field's type. unbind detaches the holder and sets every field to null. The ID and field list
 * here must stay in step with the @BindView annotations on the holder.
 */
package com.torvodex.yizhida.activity.purchaseorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class PurchaseOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseOrderListAdapter.ViewHolder target;

  public PurchaseOrderListAdapter$ViewHolder_ViewBinding(PurchaseOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the ID is missing
    // from source or the view has another type, so a layout change is caught when the row is
    // created.
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivMedicine1 = Utils.findRequiredViewAsType(source, R.id.ivMedicine1, "field 'ivMedicine1'", ImageView.class);
    target.ivMedicine2 = Utils.findRequiredViewAsType(source, R.id.ivMedicine2, "field 'ivMedicine2'", ImageView.class);
    target.ivMedicine3 = Utils.findRequiredViewAsType(source, R.id.ivMedicine3, "field 'ivMedicine3'", ImageView.class);
    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tvMedicineName, "field 'tvMedicineName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tvManufacturer, "field 'tvManufacturer'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvPurchaseAgain = Utils.findRequiredViewAsType(source, R.id.tvPurchaseAgain, "field 'tvPurchaseAgain'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvCancelBilling = Utils.findRequiredViewAsType(source, R.id.tvCancelBilling, "field 'tvCancelBilling'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the reference is cleared before the fields are nulled; a
    // second unbind finds null and throws instead of running twice.
    PurchaseOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvider = null;
    target.tvStatus = null;
    target.ivMedicine1 = null;
    target.ivMedicine2 = null;
    target.ivMedicine3 = null;
    target.tvMedicineName = null;
    target.tvSpecification = null;
    target.tvManufacturer = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvPurchaseAgain = null;
    target.tvPay = null;
    target.tvCancelBilling = null;
  }
}
