/*
 * Builds the item_patient_appointment_chinese_drug row, a LinearLayout root with two nested
 * LinearLayouts, eight TextViews and a divider view. inflate creates the tree and hands its root
 * to bind. bind looks up the eleven children by id in declaration order and stops at the first one
 * it cannot find. On success, the binding stores all eleven children plus the root as final fields
 * that callers read directly.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemPatientAppointmentChineseDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ll1 and ll2 are LinearLayouts found by id below the root; neither is the root itself.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView tvChineseDirection;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft12;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvLeft22;

  @NonNull
  public final TextView tvLeft3;

  @NonNull
  public final TextView tvLeft32;

  /**
   * Declared as plain View, so any view class carrying the view_divider id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private ItemPatientAppointmentChineseDrugBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull TextView tvChineseDirection,
      @NonNull TextView tvGroupName, @NonNull TextView tvLeft1, @NonNull TextView tvLeft12,
      @NonNull TextView tvLeft2, @NonNull TextView tvLeft22, @NonNull TextView tvLeft3,
      @NonNull TextView tvLeft32, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tvChineseDirection = tvChineseDirection;
    this.tvGroupName = tvGroupName;
    this.tvLeft1 = tvLeft1;
    this.tvLeft12 = tvLeft12;
    this.tvLeft2 = tvLeft2;
    this.tvLeft22 = tvLeft22;
    this.tvLeft3 = tvLeft3;
    this.tvLeft32 = tvLeft32;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientAppointmentChineseDrugBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientAppointmentChineseDrugBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the explicit addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_patient_appointment_chinese_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientAppointmentChineseDrugBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The search order fixes which id is reported. If both tv_left_2 and view_divider are
      // missing, the break happens at tv_left_2, the seventh lookup, so view_divider is never
      // checked.
      id = R.id.ll1;
      // The result is cast to this variable's type, so a view with this id that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tv_chinese_direction;
      TextView tvChineseDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseDirection == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_left_1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_left_12;
      TextView tvLeft12 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft12 == null) {
        break missingId;
      }

      id = R.id.tv_left_2;
      TextView tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_left_22;
      TextView tvLeft22 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft22 == null) {
        break missingId;
      }

      id = R.id.tv_left_3;
      TextView tvLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft3 == null) {
        break missingId;
      }

      id = R.id.tv_left_32;
      TextView tvLeft32 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft32 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Because the variable is a plain View, this lookup can fail only by finding nothing, never
      // by a wrong class.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is cast to LinearLayout here, so a
      // wrong root class surfaces only for an otherwise complete layout.
      return new ItemPatientAppointmentChineseDrugBinding((LinearLayout) rootView, ll1, ll2,
          tvChineseDirection, tvGroupName, tvLeft1, tvLeft12, tvLeft2, tvLeft22, tvLeft3, tvLeft32,
          viewDivider);
    }
    // Reached only through a break, with id set to the id of the first child that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
