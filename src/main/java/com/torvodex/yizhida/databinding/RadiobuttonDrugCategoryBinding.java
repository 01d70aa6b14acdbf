/*
 * Wraps a layout consisting of one ToggleableRadioButton with no bound children, so the binding
 * only carries its root.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.ToggleableRadioButton;

public final class RadiobuttonDrugCategoryBinding implements ViewBinding {
  @NonNull
  private final ToggleableRadioButton rootView;

  private RadiobuttonDrugCategoryBinding(@NonNull ToggleableRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ToggleableRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiobuttonDrugCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiobuttonDrugCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView runs only when attachToParent is true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.radiobutton_drug_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiobuttonDrugCategoryBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; with no children to look up there is no missing-ID path,
    // and a non-null root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadiobuttonDrugCategoryBinding((ToggleableRadioButton) rootView);
  }
}
