/*
 * Binds the activity_patient_follow_up_edit layout: a ConstraintLayout area for choosing a time,
 * its arrow ImageView, a description EditText, an add TextView and a time TextView, with the root
 * LinearLayout exposed as llRoot. inflate creates the tree and calls bind. bind looks up the five
 * child ids in order, casts the root for llRoot, and throws with the first missing id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityPatientFollowUpEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view found under cltSelectTime must be that class or a
   * subclass.
   */
  @NonNull
  public final ConstraintLayout cltSelectTime;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivSelectArrow;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvFollowUpTime;

  private ActivityPatientFollowUpEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cltSelectTime, @NonNull EditText etDescription,
      @NonNull ImageView ivSelectArrow, @NonNull LinearLayout llRoot, @NonNull TextView tvAdd,
      @NonNull TextView tvFollowUpTime) {
    this.rootView = rootView;
    this.cltSelectTime = cltSelectTime;
    this.etDescription = etDescription;
    this.ivSelectArrow = ivSelectArrow;
    this.llRoot = llRoot;
    this.tvAdd = tvAdd;
    this.tvFollowUpTime = tvFollowUpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientFollowUpEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed whenever attachToParent is true, because the root is attached afterwards with
   * addView. When parent is null and attachToParent is false, the root is returned unattached.
   */
  @NonNull
  public static ActivityPatientFollowUpEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patient_follow_up_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientFollowUpEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // One id variable serves the whole block. The value it holds when a lookup fails becomes the
    // name in the exception.
    missingId: {
      id = R.id.cltSelectTime;
      ConstraintLayout cltSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (cltSelectTime == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivSelectArrow;
      ImageView ivSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectArrow == null) {
        break missingId;
      }

      // The cast comes after ivSelectArrow has been checked, so a root of the wrong type throws
      // ClassCastException only when the first three lookups succeed, and before tv_add is tried.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // tvFollowUpTime is the last lookup, so a missing time view is reported only when everything
      // before it is present.
      id = R.id.tvFollowUpTime;
      TextView tvFollowUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpTime == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and llRoot end up as the same object.
      return new ActivityPatientFollowUpEditBinding((LinearLayout) rootView, cltSelectTime,
          etDescription, ivSelectArrow, llRoot, tvAdd, tvFollowUpTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
