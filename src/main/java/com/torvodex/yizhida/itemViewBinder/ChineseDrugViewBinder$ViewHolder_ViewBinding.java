/*
 * Assigns the cbSelected, tvItem and tvFee views of the item layout to a
 * ChineseDrugViewBinder.ViewHolder, and nulls those fields again when unbound.
 */
package com.torvodex.yizhida.itemViewBinder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class ChineseDrugViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ChineseDrugViewBinder.ViewHolder target;

  @UiThread
  public ChineseDrugViewBinder$ViewHolder_ViewBinding(ChineseDrugViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, naming the field in
    // the message.
    target.cbSelected = Utils.findRequiredViewAsType(source, R.id.cbSelected, "field 'cbSelected'", CheckBox.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseDrugViewBinder.ViewHolder target = this.target;
    // target is cleared on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's hold on the inflated views.
    target.cbSelected = null;
    target.tvItem = null;
    target.tvFee = null;
  }
}
