/*
 * Binds the seven views of a provider-home drug cell into a ProviderHomeAdapter.ItemHolder. The
 * constructor finds each view by id under the source view and assigns it to the matching field,
 * and unbind nulls the same fields. The holder stays in target until unbind clears it, so a
 * repeated call throws.
 */
package com.torvodex.yizhida.activity.medicinemall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class ProviderHomeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProviderHomeAdapter.ItemHolder target;

  @UiThread
  public ProviderHomeAdapter$ItemHolder_ViewBinding(ProviderHomeAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Only these seven ids must exist under the source view; a missing id or a wrong view type
    // stops construction with the quoted field name in the error.
    target.ivMedicine = Utils.findRequiredViewAsType(source, R.id.ivMedicine, "field 'ivMedicine'", ImageView.class);
    target.ivDiscounts = Utils.findRequiredViewAsType(source, R.id.ivDiscounts, "field 'ivDiscounts'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tvMedicineName, "field 'tvMedicineName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderHomeAdapter.ItemHolder target = this.target;
    // Guards against unbinding twice; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedicine = null;
    target.ivDiscounts = null;
    target.tvCategory = null;
    target.tvMedicineName = null;
    target.tvSpecification = null;
    target.tvProvider = null;
    target.tvPrice = null;
  }
}
