/*
 * Binds the item_lab_delivery_barcode layout, whose root is a ConstraintLayout, to two ImageViews,
 * a LinearLayout and five TextViews. Both inflate overloads produce the view tree and pass it to
 * bind. bind resolves the eight children by id in declaration order and builds the binding through
 * the private constructor. If an id cannot be resolved, it throws a NullPointerException carrying
 * the resource name of the first such id. The ids mix naming styles, iv_delete beside llSpecimen
 * and tvTimes, so each lookup depends on the exact spelling in R.id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemLabDeliveryBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEnter;

  /**
   * llSpecimen is typed as a LinearLayout, so callers can add or remove child views in it at run
   * time.
   */
  @NonNull
  public final LinearLayout llSpecimen;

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
   * Private; bind supplies all nine arguments only after each child lookup succeeds.
   */
  private ItemLabDeliveryBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEnter, @NonNull LinearLayout llSpecimen,
      @NonNull TextView tvFee, @NonNull TextView tvItemName, @NonNull TextView tvPart,
      @NonNull TextView tvRemark, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEnter = ivEnter;
    this.llSpecimen = llSpecimen;
    this.tvFee = tvFee;
    this.tvItemName = tvItemName;
    this.tvPart = tvPart;
    this.tvRemark = tvRemark;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabDeliveryBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabDeliveryBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attachment, when requested, is a
    // separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lab_delivery_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabDeliveryBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // If iv_delete and tvTimes are both absent, the break at this first check leaves id as
      // R.id.iv_delete, and tvTimes is never looked up.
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

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemLabDeliveryBarcodeBinding((ConstraintLayout) rootView, ivDelete, ivEnter,
          llSpecimen, tvFee, tvItemName, tvPart, tvRemark, tvTimes);
    }
    // getResourceName yields the full package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
