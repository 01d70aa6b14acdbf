/*
 * Binds the layout_schedule_setting resource, whose root is a RelativeLayout. The holder exposes
 * one EditText, one ImageView and three TextViews. The inflate overloads create the tree and pass
 * it to bind. Bind fetches each child by id in a fixed order and stops at the first absent one
 * with a NullPointerException that names it. All fields are final, so the holder is only made
 * through bind.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutScheduleSettingBinding implements ViewBinding
{
  private final RelativeLayout rootView;

  public final EditText etDiagnosis;

  public final ImageView ivDelete;

  public final TextView tvDelete;

  public final TextView tvDiagnosis;

  public final TextView tvHigh;

  private LayoutScheduleSettingBinding(RelativeLayout rootView, EditText etDiagnosis,
                                       ImageView ivDelete, TextView tvDelete, TextView tvDiagnosis,
                                       TextView tvHigh) {
    this.rootView = rootView;
    this.etDiagnosis = etDiagnosis;
    this.ivDelete = ivDelete;
    this.tvDelete = tvDelete;
    this.tvDiagnosis = tvDiagnosis;
    this.tvHigh = tvHigh;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScheduleSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView keeps one code path for both cases. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_schedule_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_diagnosis;
      // The generic lookup takes its type from etDiagnosis. A non-EditText view under
      // R.id.et_diagnosis throws ClassCastException instead of being reported as missing.
      EditText etDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (etDiagnosis == null) {
        break missingId;
      }

      // This looks up R.id.iv_delete, a different id from R.id.ivDelete, so the layout must use
      // the underscored name for this binding to succeed.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      TextView tvDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a RelativeLayout. The five children are passed
      // in constructor order.
      return new LayoutScheduleSettingBinding((RelativeLayout) rootView, etDiagnosis, ivDelete,
          tvDelete, tvDiagnosis, tvHigh);
    }
    // If et_diagnosis and iv_delete exist but tv_delete does not, id is R.id.tv_delete here, and
    // the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
