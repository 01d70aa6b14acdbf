/*
 * Fills the ten view fields of MedicineMallGridAdapter.ViewHolder from an inflated grid item, and
 * unbind sets them all back to null. The constructor does every lookup at once, so the holder is
 * usable as soon as it is built. unbind may run only once for each binding.
 */
package com.torvodex.yizhida.activity.medicinemall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class MedicineMallGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; unbind sets it to null.
   */
  private MedicineMallGridAdapter.ViewHolder target;

  public MedicineMallGridAdapter$ViewHolder_ViewBinding(MedicineMallGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given view type; the quoted field name is used
    // in the error raised when it does not.
    target.ivMedicine = Utils.findRequiredViewAsType(source, R.id.ivMedicine, "field 'ivMedicine'", ImageView.class);
    target.ivDiscounts = Utils.findRequiredViewAsType(source, R.id.ivDiscounts, "field 'ivDiscounts'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tvMedicineName, "field 'tvMedicineName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tvManufacturer, "field 'tvManufacturer'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tvEnter, "field 'tvEnter'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    MedicineMallGridAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step throws, this binding
    // counts as already unbound.
    this.target = null;

    target.ivMedicine = null;
    target.ivDiscounts = null;
    target.tvCategory = null;
    target.tvMedicineName = null;
    target.tvSpecification = null;
    target.tvManufacturer = null;
    target.tvPrice = null;
    target.tvProvider = null;
    target.tvEnter = null;
    target.ivArrow = null;
  }
}
