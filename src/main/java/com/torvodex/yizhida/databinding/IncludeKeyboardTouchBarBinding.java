/*
 * Wraps include_keyboard_touch_bar: a ConstraintLayout root with two image views, ivDown and
 * ivSave, and a plain View separator. inflate produces the tree, and bind resolves the three
 * children in that order and throws on the first one absent. The private constructor fixes the
 * references in final fields.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class IncludeKeyboardTouchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivSave;

  /**
   * Declared as plain View, so whatever view carries v_separator is accepted. The ImageView
   * lookups above, by contrast, throw ClassCastException if their view is of another class.
   */
  @NonNull
  public final View vSeparator;

  private IncludeKeyboardTouchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDown, @NonNull ImageView ivSave, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivSave = ivSave;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKeyboardTouchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKeyboardTouchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than here, so bind always gets the
    // inflated root. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.include_keyboard_touch_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKeyboardTouchBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new IncludeKeyboardTouchBarBinding((ConstraintLayout) rootView, ivDown, ivSave,
          vSeparator);
    }
    // Reached after a break, with id naming the missing child. For example, a layout with iv_down
    // but no iv_save reports iv_save and never checks v_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
