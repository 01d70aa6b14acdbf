/*
 * Binds the item_checking_inventory_list layout, rooted at a RelativeLayout, to five text views
 * for amount, checked quantity, drug name, inventory quantity and specification. Every field is
 * required: bind returns a binding only when all five are found and otherwise throws naming the
 * first missing id. The inflate overloads inflate the layout and pass the result to bind.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemCheckingInventoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCheckQuantity;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvInventoryQuantity;

  @NonNull
  public final TextView tvSpecification;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private ItemCheckingInventoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvCheckQuantity, @NonNull TextView tvDrugName,
      @NonNull TextView tvInventoryQuantity, @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCheckQuantity = tvCheckQuantity;
    this.tvDrugName = tvDrugName;
    this.tvInventoryQuantity = tvInventoryQuantity;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckingInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckingInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_checking_inventory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckingInventoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent; with tv_amount and
      // tv_drug_name both missing, the search stops at tv_amount and the message names it.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_check_quantity;
      TextView tvCheckQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckQuantity == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_inventory_quantity;
      TextView tvInventoryQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryQuantity == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemCheckingInventoryListBinding((RelativeLayout) rootView, tvAmount,
          tvCheckQuantity, tvDrugName, tvInventoryQuantity, tvSpecification);
    }
    // Resolves the numeric id to its package:type/entry name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
