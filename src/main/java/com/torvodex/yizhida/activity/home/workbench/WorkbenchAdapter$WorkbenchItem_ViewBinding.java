/*
 * Binds the three views of one workbench grid cell to the item holder's fields by looking each up
 * by id in the given root view, and clears those fields again in unbind.
 */
package com.torvodex.yizhida.activity.home.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class WorkbenchAdapter$WorkbenchItem_ViewBinding implements Unbinder {
  private WorkbenchAdapter.WorkbenchItem target;

  public WorkbenchAdapter$WorkbenchItem_ViewBinding(WorkbenchAdapter.WorkbenchItem target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvModule = Utils.findRequiredViewAsType(source, R.id.tvModule, "field 'tvModule'", TextView.class);
    target.tvWorkCount = Utils.findRequiredViewAsType(source, R.id.tvWorkCount, "field 'tvWorkCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkbenchAdapter.WorkbenchItem target = this.target;
    // Unbinding is one-shot: the first call nulls the stored target, so a second call finds null
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvModule = null;
    target.tvWorkCount = null;
  }
}
