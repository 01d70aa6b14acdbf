/*
 * Butter Knife Unbinder for the adapter's ViewHolder: the constructor looks up tvItem and
 * ivSelected in the row view and assigns them to the holder, failing if either id is absent or of
 * another view type, and unbind clears them again.
 */
package com.torvodex.yizhida.activity.treatmentroom.barcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class ChooseBarcodeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseBarcodeListAdapter.ViewHolder target;

  public ChooseBarcodeListAdapter$ViewHolder_ViewBinding(ChooseBarcodeListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseBarcodeListAdapter.ViewHolder target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.ivSelected = null;
  }
}
