/*
 * Fills the seven view fields of a LabDeliveryAdapter.ViewHolder from an item view and later
 * clears them. The constructor looks up each view by id with Utils.findRequiredViewAsType, which
 * fails when an id is missing or the view is not of the given type. unbind may run only once per
 * instance: it nulls the stored target first, so a second call throws IllegalStateException.
 */
package com.torvodex.yizhida.activity.treatmentroom.localtreatment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class LabDeliveryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value is how a repeated unbind is detected.
   */
  private LabDeliveryAdapter.ViewHolder target;

  public LabDeliveryAdapter$ViewHolder_ViewBinding(LabDeliveryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.tv_part = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tv_part'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", TextView.class);
    target.llSpecimen = Utils.findRequiredViewAsType(source, R.id.llSpecimen, "field 'llSpecimen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LabDeliveryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_delete = null;
    target.tv_item_name = null;
    target.tv_part = null;
    target.tv_remark = null;
    target.tv_fee = null;
    target.tvTimes = null;
    target.llSpecimen = null;
  }
}
