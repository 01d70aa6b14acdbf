/*
 * Fills each view field of ProviderMedicineListAdapter.ViewHolder from an item view by resource ID
 * and clears them again on unbind. The constructor looks up every view with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind
 * nulls the stored holder and each field.
 */
package com.torvodex.yizhida.activity.medicinemall.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class ProviderMedicineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProviderMedicineListAdapter.ViewHolder target;

  public ProviderMedicineListAdapter$ViewHolder_ViewBinding(ProviderMedicineListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivMedicine = Utils.findRequiredViewAsType(source, R.id.ivMedicine, "field 'ivMedicine'", ImageView.class);
    target.ivDiscounts = Utils.findRequiredViewAsType(source, R.id.ivDiscounts, "field 'ivDiscounts'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tvMedicineName, "field 'tvMedicineName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ProviderMedicineListAdapter.ViewHolder target = this.target;
    // A second unbind finds the holder already nulled and throws instead of clearing twice.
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
