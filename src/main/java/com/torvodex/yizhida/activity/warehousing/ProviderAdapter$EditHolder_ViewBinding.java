/*
 * Binds an EditHolder's delete icon and text field to the views with ids iv_delete and
 * et_diagnosis inside the row view, failing if either is missing, and sets both fields back to
 * null on unbind.
 */
package com.torvodex.yizhida.activity.warehousing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class ProviderAdapter$EditHolder_ViewBinding implements Unbinder {
  private ProviderAdapter.EditHolder target;

  @UiThread
  public ProviderAdapter$EditHolder_ViewBinding(ProviderAdapter.EditHolder target, View source) {
    this.target = target;

    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.et_diagnosis = Utils.findRequiredViewAsType(source, R.id.et_diagnosis, "field 'et_diagnosis'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderAdapter.EditHolder target = this.target;
    // Unbinding twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_delete = null;
    target.et_diagnosis = null;
  }
}
