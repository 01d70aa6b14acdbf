/*
 * Butter Knife binding that ButterKnife.bind uses to fill the four @BindView fields of
 * CommonInputLayout from its inflated views, and to clear them again on unbind.
 */
package com.torvodex.yizhida.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;

public class CommonInputLayout_ViewBinding implements Unbinder {
  private CommonInputLayout target;

  public CommonInputLayout_ViewBinding(CommonInputLayout target) {
    this(target, target);
  }

  public CommonInputLayout_ViewBinding(CommonInputLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or its view is not of the
    // given class, so a layout lacking one of these views fails at bind time.
    target.cltRoot = Utils.findRequiredViewAsType(source, R.id.cltRoot, "field 'cltRoot'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonInputLayout target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cltRoot = null;
    target.tvTitle = null;
    target.etContent = null;
    target.ivArrow = null;
  }
}
