/*
 * Binds a drug-detail item that shows a sale amount and a sale quantity as two text views. inflate
 * creates the item and passes its root to bind, which requires both children and throws a
 * NullPointerException naming the first one absent.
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

@SuppressWarnings("all")
public final class ItemDrugDetailType3Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvSaleQuantity;

  /**
   * Only bind calls this, once both views are found.
   */
  private ItemDrugDetailType3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSaleAmount, @NonNull TextView tvSaleQuantity) {
    this.rootView = rootView;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleQuantity = tvSaleQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugDetailType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugDetailType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root; attaching is done below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_drug_detail_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugDetailType3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // tv_sale_amount is checked first, so if both views are absent the message names it and
    // tv_sale_quantity is never looked up.
    missingId: {
      id = R.id.tv_sale_amount;
      TextView tvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_sale_quantity;
      TextView tvSaleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemDrugDetailType3Binding((LinearLayout) rootView, tvSaleAmount, tvSaleQuantity);
    }
    // getResourceName gives the full "package:id/name" text for the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
