/*
 * Binds the item_inventory_info layout, whose root is a CardView, to fourteen TextView fields so
 * callers reach its views without repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up each required child by id in a fixed order. It either builds an
 * instance through the private constructor or throws a NullPointerException naming the first id it
 * could not find. The fields are final and filled once, so an instance stays tied to the one view
 * tree it was bound to.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemInventoryInfoBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which exposes it typed as a CardView rather
   * than a plain View.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked against null, so callers need no null test.
   */
  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final TextView tvCur;

  @NonNull
  public final TextView tvCurTitle;

  @NonNull
  public final TextView tvExpiredDateDate;

  @NonNull
  public final TextView tvExpiredDateTitle;

  @NonNull
  public final TextView tvInventoryBatch;

  @NonNull
  public final TextView tvInventoryBatchTitle;

  @NonNull
  public final TextView tvProductionDate;

  @NonNull
  public final TextView tvProductionDateTitle;

  @NonNull
  public final TextView tvPurchasePrice;

  @NonNull
  public final TextView tvPurchasePriceTitle;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvWarehouseTitle;

  /**
   * Private, so bind is the only path that creates an instance; it copies the arguments into the
   * fields without checking them again.
   */
  private ItemInventoryInfoBinding(@NonNull CardView rootView, @NonNull TextView tvBatch,
      @NonNull TextView tvBatchTitle, @NonNull TextView tvCur, @NonNull TextView tvCurTitle,
      @NonNull TextView tvExpiredDateDate, @NonNull TextView tvExpiredDateTitle,
      @NonNull TextView tvInventoryBatch, @NonNull TextView tvInventoryBatchTitle,
      @NonNull TextView tvProductionDate, @NonNull TextView tvProductionDateTitle,
      @NonNull TextView tvPurchasePrice, @NonNull TextView tvPurchasePriceTitle,
      @NonNull TextView tvWarehouse, @NonNull TextView tvWarehouseTitle) {
    this.rootView = rootView;
    this.tvBatch = tvBatch;
    this.tvBatchTitle = tvBatchTitle;
    this.tvCur = tvCur;
    this.tvCurTitle = tvCurTitle;
    this.tvExpiredDateDate = tvExpiredDateDate;
    this.tvExpiredDateTitle = tvExpiredDateTitle;
    this.tvInventoryBatch = tvInventoryBatch;
    this.tvInventoryBatchTitle = tvInventoryBatchTitle;
    this.tvProductionDate = tvProductionDate;
    this.tvProductionDateTitle = tvProductionDateTitle;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvPurchasePriceTitle = tvPurchasePriceTitle;
    this.tvWarehouse = tvWarehouse;
    this.tvWarehouseTitle = tvWarehouseTitle;
  }

  /**
   * Returns the same CardView that was passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Detached form: with no parent, the inflater has no parent type to build layout params from,
   * and nothing is attached.
   */
  @NonNull
  public static ItemInventoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving the attachment to the step below.
    View root = inflater.inflate(R.layout.item_inventory_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view handed to bind from
    // outside.
    return bind(root);
  }

  /**
   * rootView itself must be a CardView, or the cast at the end throws ClassCastException even when
   * every child is found.
   */
  @NonNull
  public static ItemInventoryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both tvCur and tvWarehouse are absent, id ends as
      // R.id.tvCur and only that name reaches the exception.
      id = R.id.tvBatch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvBatchTitle;
      TextView tvBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTitle == null) {
        break missingId;
      }

      id = R.id.tvCur;
      TextView tvCur = ViewBindings.findChildViewById(rootView, id);
      if (tvCur == null) {
        break missingId;
      }

      id = R.id.tvCurTitle;
      TextView tvCurTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTitle == null) {
        break missingId;
      }

      id = R.id.tvExpiredDateDate;
      TextView tvExpiredDateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDateDate == null) {
        break missingId;
      }

      id = R.id.tvExpiredDateTitle;
      TextView tvExpiredDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDateTitle == null) {
        break missingId;
      }

      id = R.id.tvInventoryBatch;
      TextView tvInventoryBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryBatch == null) {
        break missingId;
      }

      id = R.id.tvInventoryBatchTitle;
      TextView tvInventoryBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryBatchTitle == null) {
        break missingId;
      }

      id = R.id.tvProductionDate;
      TextView tvProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tvProductionDateTitle;
      TextView tvProductionDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDateTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchasePrice;
      TextView tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tvPurchasePriceTitle;
      TextView tvPurchasePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePriceTitle == null) {
        break missingId;
      }

      id = R.id.tvWarehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tvWarehouseTitle;
      TextView tvWarehouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ItemInventoryInfoBinding((CardView) rootView, tvBatch, tvBatchTitle, tvCur,
          tvCurTitle, tvExpiredDateDate, tvExpiredDateTitle, tvInventoryBatch,
          tvInventoryBatchTitle, tvProductionDate, tvProductionDateTitle, tvPurchasePrice,
          tvPurchasePriceTitle, tvWarehouse, tvWarehouseTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
