/*
 * Binds the item_inventory_return_list layout, whose root is a LinearLayout, to a Button and four
 * TextView fields. Its TextView ids are the same as in ItemInventoryReturnBinding, with btn_delete
 * in place of cb_check. Inflation funnels into bind, which resolves each child by id. bind throws
 * a NullPointerException with the resource name of the first child it cannot find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemInventoryReturnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnDelete is a plain Button field; this binding attaches no listener, so click handling is
   * left to whoever holds the instance.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvPurchasePrice;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Private; instances come only from bind, which passes views already checked against null.
   */
  private ItemInventoryReturnListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelete, @NonNull TextView tvBatchNumber,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvPurchasePrice,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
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
  public static ItemInventoryReturnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryReturnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but attachToRoot false, then calls addView itself
    // when attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_inventory_return_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryReturnListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checking starts with btn_delete, so a layout that lacks it fails here even if every
      // TextView is present.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      // Casting to LinearLayout throws ClassCastException if rootView is some other view type.
      return new ItemInventoryReturnListBinding((LinearLayout) rootView, btnDelete, tvBatchNumber,
          tvExpirationDate, tvPurchasePrice, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
