/*
 * Fills the three view fields of a SampleBarcodeAdapter.ViewHolder, one checkbox and two text
 * views, from an item view by id and type, and fails when any required view is missing or has the
 * wrong type. unbind clears them and may be called only once: it drops the stored target first, so
 * a second call throws IllegalStateException.
 */
package com.torvodex.yizhida.activity.treatmentroom.localtreatment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class SampleBarcodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SampleBarcodeAdapter.ViewHolder target;

  public SampleBarcodeAdapter$ViewHolder_ViewBinding(SampleBarcodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbSelected = Utils.findRequiredViewAsType(source, R.id.cbSelected, "field 'cbSelected'", CheckBox.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvItemValue = Utils.findRequiredViewAsType(source, R.id.tvItemValue, "field 'tvItemValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SampleBarcodeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelected = null;
    target.tvItemName = null;
    target.tvItemValue = null;
  }
}
