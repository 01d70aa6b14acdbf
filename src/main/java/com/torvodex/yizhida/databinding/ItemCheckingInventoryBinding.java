/*
 * Binds the item_checking_inventory layout, rooted at a LinearLayout, to one EditText for quantity
 * and three text views for batch number, expiration date and quantity. bind resolves them in field
 * order and throws NullPointerException naming the first absent id. Both inflate overloads funnel
 * into bind.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemCheckingInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvQuantity;

  private ItemCheckingInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etQuantity, @NonNull TextView tvBatchNumber,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.etQuantity = etQuantity;
    this.tvBatchNumber = tvBatchNumber;
    this.tvExpirationDate = tvExpirationDate;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckingInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given container layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckingInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.item_checking_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckingInventoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id left at the failed lookup's id.
    missingId: {
      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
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

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemCheckingInventoryBinding((LinearLayout) rootView, etQuantity, tvBatchNumber,
          tvExpirationDate, tvQuantity);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
