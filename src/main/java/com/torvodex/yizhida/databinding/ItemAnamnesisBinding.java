/*
 * Binds the item_anamnesis layout, a LinearLayout root holding four ImageViews and four TextViews,
 * to typed final fields. inflate creates the view tree and delegates to bind. bind checks each of
 * the eight children in turn and stops at the first absent one with a NullPointerException naming
 * its id. A successful bind returns an object whose fields all reference views inside the root
 * returned by getRoot.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemAnamnesisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMdCheck;

  @NonNull
  public final ImageView ivMdLab;

  @NonNull
  public final ImageView ivMdPic;

  @NonNull
  public final ImageView ivSubsequentVisit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvSymptom;

  @NonNull
  public final TextView tvSymptom1;

  /**
   * Private, with bind as its only caller in this class; bind passes eight views it has already
   * checked for null.
   */
  private ItemAnamnesisBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMdCheck,
      @NonNull ImageView ivMdLab, @NonNull ImageView ivMdPic, @NonNull ImageView ivSubsequentVisit,
      @NonNull TextView tvDate, @NonNull TextView tvDoctorName, @NonNull TextView tvSymptom,
      @NonNull TextView tvSymptom1) {
    this.rootView = rootView;
    this.ivMdCheck = ivMdCheck;
    this.ivMdLab = ivMdLab;
    this.ivMdPic = ivMdPic;
    this.ivSubsequentVisit = ivSubsequentVisit;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvSymptom = tvSymptom;
    this.tvSymptom1 = tvSymptom1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnamnesisBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnamnesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so attachToParent true needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_anamnesis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnamnesisBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Example: if the three iv_md lookups succeed but iv_subsequent_visit is absent, id is
    // R.id.iv_subsequent_visit on exit, and tv_date and the later ids are never searched.
    missingId: {
      id = R.id.iv_md_check;
      ImageView ivMdCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMdCheck == null) {
        break missingId;
      }

      id = R.id.iv_md_lab;
      ImageView ivMdLab = ViewBindings.findChildViewById(rootView, id);
      if (ivMdLab == null) {
        break missingId;
      }

      id = R.id.iv_md_pic;
      ImageView ivMdPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMdPic == null) {
        break missingId;
      }

      id = R.id.iv_subsequent_visit;
      ImageView ivSubsequentVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsequentVisit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_symptom;
      TextView tvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptom == null) {
        break missingId;
      }

      id = R.id.tv_symptom1;
      TextView tvSymptom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptom1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind got a view that is not a LinearLayout.
      return new ItemAnamnesisBinding((LinearLayout) rootView, ivMdCheck, ivMdLab, ivMdPic,
          ivSubsequentVisit, tvDate, tvDoctorName, tvSymptom, tvSymptom1);
    }
    // Resolving the id to its resource name puts an entry such as tv_symptom1 in the message
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
