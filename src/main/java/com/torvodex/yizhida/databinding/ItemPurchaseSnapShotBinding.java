/*
 * Binds the purchase snapshot item layout to typed fields for its medicine image and nine text
 * views. The inflate overloads load R.layout.item_purchase_snap_shot and pass the root to bind;
 * bind can also be called on a view inflated elsewhere. bind checks each required child ID in a
 * fixed order. It either builds the binding through the private constructor or throws naming the
 * first missing ID.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemPurchaseSnapShotBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout as cltContainer; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root by a cast rather than an ID lookup, so it can only be of the wrong type,
   * never missing.
   */
  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final ImageView ivMedicine;

  @NonNull
  public final TextView tvApprovalNo;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductionDate;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvWarehouseNo;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemPurchaseSnapShotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull ImageView ivMedicine,
      @NonNull TextView tvApprovalNo, @NonNull TextView tvExpiredDate,
      @NonNull TextView tvManufacturer, @NonNull TextView tvMedicineName, @NonNull TextView tvPrice,
      @NonNull TextView tvProductionDate, @NonNull TextView tvQuantity,
      @NonNull TextView tvSpecification, @NonNull TextView tvWarehouseNo) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
    this.ivMedicine = ivMedicine;
    this.tvApprovalNo = tvApprovalNo;
    this.tvExpiredDate = tvExpiredDate;
    this.tvManufacturer = tvManufacturer;
    this.tvMedicineName = tvMedicineName;
    this.tvPrice = tvPrice;
    this.tvProductionDate = tvProductionDate;
    this.tvQuantity = tvQuantity;
    this.tvSpecification = tvSpecification;
    this.tvWarehouseNo = tvWarehouseNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseSnapShotBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ width and height attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below does, only when attachToParent is true, and that
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_snap_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseSnapShotBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Runs before the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout cltContainer = (ConstraintLayout) rootView;

      // The first missing ID in this order is the one reported; a layout lacking both tvPrice and
      // tvQuantity reports tvPrice.
      id = R.id.ivMedicine;
      ImageView ivMedicine = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicine == null) {
        break missingId;
      }

      id = R.id.tvApprovalNo;
      TextView tvApprovalNo = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalNo == null) {
        break missingId;
      }

      id = R.id.tvExpiredDate;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvMedicineName;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductionDate;
      TextView tvProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSpecification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tvWarehouseNo;
      TextView tvWarehouseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseNo == null) {
        break missingId;
      }

      // Each local passed here has been checked non-null, matching the @NonNull fields.
      return new ItemPurchaseSnapShotBinding((ConstraintLayout) rootView, cltContainer, ivMedicine,
          tvApprovalNo, tvExpiredDate, tvManufacturer, tvMedicineName, tvPrice, tvProductionDate,
          tvQuantity, tvSpecification, tvWarehouseNo);
    }
    // The message carries the full resource name, for example
    // "com.torvodex.yizhida:id/tvQuantity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
