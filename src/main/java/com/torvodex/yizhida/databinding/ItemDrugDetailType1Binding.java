/*
 * Binds a drug-detail section item holding a refresh image and four text views for a title, a hide
 * action and warehouse figures. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks the five children up in a fixed order and either builds the binding with all of
 * them or throws a NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

@SuppressWarnings("all")
public final class ItemDrugDetailType1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout for the cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarehouseAmount;

  @NonNull
  public final TextView tvWarehouseQuantity;

  /**
   * Called only from bind, after each of the five views was found.
   */
  private ItemDrugDetailType1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull TextView tvHide, @NonNull TextView tvTitle, @NonNull TextView tvWarehouseAmount,
      @NonNull TextView tvWarehouseQuantity) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.tvHide = tvHide;
    this.tvTitle = tvTitle;
    this.tvWarehouseAmount = tvWarehouseAmount;
    this.tvWarehouseQuantity = tvWarehouseQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugDetailType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugDetailType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the item root; the attach step below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drug_detail_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugDetailType1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // On the first null lookup the block is left with id still set to that lookup's id; later
    // lookups do not run.
    missingId: {
      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_amount;
      TextView tvWarehouseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseAmount == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_quantity;
      TextView tvWarehouseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseQuantity == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another type, even when
      // all five children were found.
      return new ItemDrugDetailType1Binding((LinearLayout) rootView, ivRefresh, tvHide, tvTitle,
          tvWarehouseAmount, tvWarehouseQuantity);
    }
    // Example: with tv_warehouse_amount absent, the lookups for ivRefresh, tv_hide and tv_title
    // succeed, the fourth breaks, and the message names tv_warehouse_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
