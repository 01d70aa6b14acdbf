/*
 * Binds the purchase statistics item layout, a RelativeLayout holding three text views. The
 * inflate overloads load R.layout.item_purchase_statistics and pass the root to bind. bind looks
 * up each text view by its snake-case ID, then returns the binding or throws naming the first ID
 * not found.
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

public final class ItemPurchaseStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvManufacture;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind supplies the views after confirming none is null.
   */
  private ItemPurchaseStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvManufacture, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvManufacture = tvManufacture;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_purchase_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in the order tv_amount, tv_manufacture, tv_time; if the last two are both
      // missing, only tv_manufacture is named.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_manufacture;
      TextView tvManufacture = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacture == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed, so a missing child is
      // reported ahead of a wrong root type.
      return new ItemPurchaseStatisticsBinding((RelativeLayout) rootView, tvAmount, tvManufacture,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, for example one ending in
    // id/tv_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
