/*
 * Stores the single ivImage view of a provider detail-photo row into a
 * ProviderHomeAdapter.ImageHolder and nulls it on unbind. Construction fails if the source view
 * lacks that ImageView. unbind succeeds once, then throws because target has been cleared.
 */
package com.torvodex.yizhida.activity.medicinemall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class ProviderHomeAdapter$ImageHolder_ViewBinding implements Unbinder {
  private ProviderHomeAdapter.ImageHolder target;

  @UiThread
  public ProviderHomeAdapter$ImageHolder_ViewBinding(ProviderHomeAdapter.ImageHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderHomeAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
