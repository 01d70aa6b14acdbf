/*
 * Binds the activity_drug_instruction layout, whose only view is an EditText at its root. No child
 * lookup is needed, and rootView and etInput refer to the same object.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvodex.yizhida.R;

public final class ActivityDrugInstructionBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  /**
   * The same instance that getRoot returns, so changes made through either reference show in both.
   */
  @NonNull
  public final EditText etInput;

  private ActivityDrugInstructionBinding(@NonNull EditText rootView, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drug_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugInstructionBinding bind(@NonNull View rootView) {
    // Explicit check, because there is no id lookup to fail first; a null argument throws here
    // with the message rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an EditText.
    EditText etInput = (EditText) rootView;

    return new ActivityDrugInstructionBinding((EditText) rootView, etInput);
  }
}
