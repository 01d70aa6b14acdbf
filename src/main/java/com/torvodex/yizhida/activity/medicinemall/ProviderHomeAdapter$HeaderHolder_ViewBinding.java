/*
 * Looks up the announcement and express-rule text views of a provider home header row and stores
 * them in a ProviderHomeAdapter.HeaderHolder. unbind clears both fields again. If either view is
 * missing or has the wrong type, construction fails. A second unbind throws because target is
 * already null.
 */
package com.torvodex.yizhida.activity.medicinemall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class ProviderHomeAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ProviderHomeAdapter.HeaderHolder target;

  @UiThread
  public ProviderHomeAdapter$HeaderHolder_ViewBinding(ProviderHomeAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.tvAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.tvAnnouncementContent, "field 'tvAnnouncementContent'", TextView.class);
    target.tvExpressRule = Utils.findRequiredViewAsType(source, R.id.tvExpressRule, "field 'tvExpressRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderHomeAdapter.HeaderHolder target = this.target;
    // Clearing target before nulling the fields is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnnouncementContent = null;
    target.tvExpressRule = null;
  }
}
