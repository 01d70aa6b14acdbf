/*
 * Generated view binding for PatientSetOperateAdapter.ViewHolder: the constructor looks up the
 * four row TextViews by id under the row's root view and stores them in the holder, and unbind()
 * clears them again.
 */
package com.torvodex.yizhida.activity.appointment.patientsets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class PatientSetOperateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatientSetOperateAdapter.ViewHolder target;

  public PatientSetOperateAdapter$ViewHolder_ViewBinding(PatientSetOperateAdapter.ViewHolder target,
                                                         View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is missing or the view is not
    // a TextView, so a layout change surfaces at bind time.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tvWithdraw, "field 'tvWithdraw'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientSetOperateAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind() throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStatus = null;
    target.tvRemark = null;
    target.tvWithdraw = null;
  }
}
