/*
 * Binds the item_appointment_charge_item layout, rooted at a RelativeLayout, to ten children: two
 * ImageViews, two LinearLayouts and six TextViews. inflate always inflates without attaching,
 * optionally adds the root to the parent, and then calls bind. bind looks the ten ids up in a
 * fixed order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemAppointmentChargeItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with its RelativeLayout type; it is the same view bind was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final LinearLayout llSpecimen;

  @NonNull
  public final LinearLayout lltFee;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTimes;

  /**
   * bind is the only caller and checks all ten arguments first, so every public field is non-null
   * once an instance exists.
   */
  private ItemAppointmentChargeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEnter, @NonNull LinearLayout llSpecimen,
      @NonNull LinearLayout lltFee, @NonNull TextView tvCategory, @NonNull TextView tvFee,
      @NonNull TextView tvItemName, @NonNull TextView tvPart, @NonNull TextView tvRemark,
      @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEnter = ivEnter;
    this.llSpecimen = llSpecimen;
    this.lltFee = lltFee;
    this.tvCategory = tvCategory;
    this.tvFee = tvFee;
    this.tvItemName = tvItemName;
    this.tvPart = tvPart;
    this.tvRemark = tvRemark;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root rather than the
    // parent. Attaching is done by addView below, where a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.item_appointment_charge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentChargeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each id is written before its search, so the value at exit is always the one that failed.
    // Example: if iv_delete through lltFee are found but tvCategory is not, the message names
    // tvCategory and the five later lookups are skipped.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.llSpecimen;
      LinearLayout llSpecimen = ViewBindings.findChildViewById(rootView, id);
      if (llSpecimen == null) {
        break missingId;
      }

      id = R.id.lltFee;
      LinearLayout lltFee = ViewBindings.findChildViewById(rootView, id);
      if (lltFee == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_part;
      TextView tvPart = ViewBindings.findChildViewById(rootView, id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ItemAppointmentChargeItemBinding((RelativeLayout) rootView, ivDelete, ivEnter,
          llSpecimen, lltFee, tvCategory, tvFee, tvItemName, tvPart, tvRemark, tvTimes);
    }
    // getResourceName gives package:id/entry text, for instance ending in id/tv_remark, so the
    // failing entry is readable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
