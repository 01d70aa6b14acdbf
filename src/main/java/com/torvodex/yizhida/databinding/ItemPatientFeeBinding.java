/*
 * Gives typed access to the views of the item_patient_fee layout: a group name, a direction text,
 * three left and three right text views, a right-hand container and a divider. inflate creates the
 * tree and hands its root to bind, which resolves all ten children by id and returns a binding
 * only when each is present. Otherwise bind throws a NullPointerException naming the first absent
 * id in its lookup order.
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

public final class ItemPatientFeeBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvChineseDirection;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvLeft3;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvRight3;

  @NonNull
  public final View viewDivider;

  private ItemPatientFeeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRight,
      @NonNull TextView tvChineseDirection, @NonNull TextView tvGroupName, @NonNull TextView tvLeft1,
      @NonNull TextView tvLeft2, @NonNull TextView tvLeft3, @NonNull TextView tvRight1,
      @NonNull TextView tvRight2, @NonNull TextView tvRight3, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llRight = llRight;
    this.tvChineseDirection = tvChineseDirection;
    this.tvGroupName = tvGroupName;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvLeft3 = tvLeft3;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no params and the caller must
    // supply them on adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's top view; the parent, if any, only
    // determines its layout params.
    View root = inflater.inflate(R.layout.item_patient_fee, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientFeeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // Assigning id before each search lets the code after the block report exactly which lookup
    // failed.
    missingId: {
      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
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

      // The left and right text views are bound as separate numbered fields, tv_left_1 to
      // tv_left_3 then tv_right_1 to tv_right_3, and each is required.
      id = R.id.tv_left_1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_left_2;
      TextView tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_left_3;
      TextView tvLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft3 == null) {
        break missingId;
      }

      id = R.id.tv_right_1;
      TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_right_2;
      TextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_right_3;
      TextView tvRight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight3 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new ItemPatientFeeBinding((LinearLayout) rootView, llRight, tvChineseDirection,
          tvGroupName, tvLeft1, tvLeft2, tvLeft3, tvRight1, tvRight2, tvRight3, viewDivider);
    }
    // For a missing tv_right_2, for example, the message ends with
    // com.torvodex.yizhida:id/tv_right_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
