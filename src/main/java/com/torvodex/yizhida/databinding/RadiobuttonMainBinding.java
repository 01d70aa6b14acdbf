/*
 * Wraps a layout whose single view is a BadgeRadioButton; getRoot returns it with that type, so
 * callers need no cast.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.BadgeRadioButton;

public final class RadiobuttonMainBinding implements ViewBinding {
  @NonNull
  private final BadgeRadioButton rootView;

  private RadiobuttonMainBinding(@NonNull BadgeRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BadgeRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiobuttonMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiobuttonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; the parent only shapes layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.radiobutton_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiobuttonMainBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView for a null argument; a view that is
    // not a BadgeRadioButton fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadiobuttonMainBinding((BadgeRadioButton) rootView);
  }
}
