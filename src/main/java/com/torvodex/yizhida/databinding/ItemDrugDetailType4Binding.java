/*
 * Binds a drug-detail item with two text views, one for an amount and one for a price. inflate
 * inflates the item and passes its root to bind, which looks both up in turn and throws a
 * NullPointerException naming the first one that is missing.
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
public final class ItemDrugDetailType4Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOvAmount;

  @NonNull
  public final TextView tvOvPrice;

  /**
   * Private, so each instance holds two views that bind has already found.
   */
  private ItemDrugDetailType4Binding(@NonNull LinearLayout rootView, @NonNull TextView tvOvAmount,
      @NonNull TextView tvOvPrice) {
    this.rootView = rootView;
    this.tvOvAmount = tvOvAmount;
    this.tvOvPrice = tvOvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugDetailType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugDetailType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the item root; the attach step below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drug_detail_type_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugDetailType4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // tv_ov_amount is checked before tv_ov_price, so only the amount id is reported when both are
    // absent.
    missingId: {
      id = R.id.tv_ov_amount;
      TextView tvOvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOvAmount == null) {
        break missingId;
      }

      id = R.id.tv_ov_price;
      TextView tvOvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOvPrice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException here.
      return new ItemDrugDetailType4Binding((LinearLayout) rootView, tvOvAmount, tvOvPrice);
    }
    // Example: if only tv_ov_price is missing, id holds R.id.tv_ov_price and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
