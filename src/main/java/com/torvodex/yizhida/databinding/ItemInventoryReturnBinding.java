/*
 * Binds the item_inventory_return layout, whose root is a LinearLayout, to one CheckBox and four
 * TextView fields. The inflate overloads create the view tree and delegate to bind. bind checks
 * each required child in turn and either builds the binding through the private constructor or
 * throws a NullPointerException naming the first id it failed to find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemInventoryReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvPurchasePrice;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private ItemInventoryReturnBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull TextView tvBatchNumber, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvPurchasePrice, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.tvBatchNumber = tvBatchNumber;
    this.tvExpirationDate = tvExpirationDate;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching, when requested,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout, since the final cast would otherwise throw
   * ClassCastException before any binding is returned.
   */
  @NonNull
  public static ItemInventoryReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The check box is looked up first, so a tree lacking both cb_check and tv_quantity reports
      // cb_check.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.tv_batch_number;
      TextView tvBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNumber == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_purchase_price;
      TextView tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new ItemInventoryReturnBinding((LinearLayout) rootView, cbCheck, tvBatchNumber,
          tvExpirationDate, tvPurchasePrice, tvQuantity);
    }
    // id still holds the last value assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
