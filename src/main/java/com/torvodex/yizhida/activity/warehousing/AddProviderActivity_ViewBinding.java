/*
 * Binds the activity's recyclerView field to the view with that id, found under the window's decor
 * view or under a given root, and sets the field back to null on unbind.
 */
package com.torvodex.yizhida.activity.warehousing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class AddProviderActivity_ViewBinding implements Unbinder {
  private AddProviderActivity target;

  @UiThread
  public AddProviderActivity_ViewBinding(AddProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProviderActivity_ViewBinding(AddProviderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProviderActivity target = this.target;
    // A second unbind throws here, because the first one nulls target before it clears the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
