/*
 * Gives typed access to the views of the layout_common_input layout, whose root is a LinearLayout
 * rather than the RelativeLayout of the other bindings here. Besides plain views it binds four
 * ViewStub placeholders that a caller can inflate on demand. Creation follows the same path:
 * inflate ends in bind, and bind resolves ten ids in order, throwing on the first absent one, so
 * each field of a built object is non-null.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutCommonInputBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without callers needing a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cltRoot;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout lltRight;

  /**
   * A ViewStub can be inflated only once and removes itself from its parent when it is. After
   * inflation this field still refers to the now detached stub, not to the view that replaced it.
   */
  @NonNull
  public final ViewStub rightBtnTipsStub;

  @NonNull
  public final ViewStub rightInputStub;

  @NonNull
  public final ViewStub rightRadioSelectStub;

  @NonNull
  public final ViewStub switchButtonStub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private; only bind calls it, with every view already checked for null.
   */
  private LayoutCommonInputBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cltRoot, @NonNull EditText etContent, @NonNull ImageView ivArrow,
      @NonNull LinearLayout lltRight, @NonNull ViewStub rightBtnTipsStub,
      @NonNull ViewStub rightInputStub, @NonNull ViewStub rightRadioSelectStub,
      @NonNull ViewStub switchButtonStub, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cltRoot = cltRoot;
    this.etContent = etContent;
    this.ivArrow = ivArrow;
    this.lltRight = lltRight;
    this.rightBtnTipsStub = rightBtnTipsStub;
    this.rightInputStub = rightInputStub;
    this.rightRadioSelectStub = rightRadioSelectStub;
    this.switchButtonStub = switchButtonStub;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for LayoutParams; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonInputBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path knows which id broke out.
    int id;
    missingId: {
      id = R.id.cltRoot;
      ConstraintLayout cltRoot = ViewBindings.findChildViewById(rootView, id);
      if (cltRoot == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lltRight;
      LinearLayout lltRight = ViewBindings.findChildViewById(rootView, id);
      if (lltRight == null) {
        break missingId;
      }

      id = R.id.rightBtnTipsStub;
      // Binding a root right after it is inflated finds every stub, since none of them has been
      // inflated yet.
      ViewStub rightBtnTipsStub = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnTipsStub == null) {
        break missingId;
      }

      id = R.id.rightInputStub;
      ViewStub rightInputStub = ViewBindings.findChildViewById(rootView, id);
      if (rightInputStub == null) {
        break missingId;
      }

      id = R.id.rightRadioSelectStub;
      ViewStub rightRadioSelectStub = ViewBindings.findChildViewById(rootView, id);
      if (rightRadioSelectStub == null) {
        break missingId;
      }

      id = R.id.switchButtonStub;
      ViewStub switchButtonStub = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonStub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All ten lookups succeeded at this point; the cast requires the layout root to be a
      // LinearLayout.
      return new LayoutCommonInputBinding((LinearLayout) rootView, cltRoot, etContent, ivArrow,
          lltRight, rightBtnTipsStub, rightInputStub, rightRadioSelectStub, switchButtonStub,
          tvTitle, viewDivider);
    }
    // For example, if switchButtonStub is missing, id holds R.id.switchButtonStub and the message
    // names that resource, while tvTitle and viewDivider are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
