/*
 * Binds one drug-category row, exposing its type, price and quantity text views as typed fields.
 * inflate creates the row from its layout and hands the root to bind. bind requires all three
 * children and reports the first missing one by its resource name in a NullPointerException.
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

@SuppressWarnings("all")
public final class ItemDrugCateogryBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast from the inflated view in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDrugType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Reachable only from bind, so no field is ever null.
   */
  private ItemDrugCateogryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDrugType,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.tvDrugType = tvDrugType;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugCateogryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugCateogryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the row root; attaching is done below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drug_cateogry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugCateogryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks tv_drug_type, then tv_price, then tv_quantity, so a row missing both price and
    // quantity is reported as missing tv_price.
    missingId: {
      id = R.id.tv_drug_type;
      TextView tvDrugType = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the
      // lookups have passed.
      return new ItemDrugCateogryBinding((RelativeLayout) rootView, tvDrugType, tvPrice,
          tvQuantity);
    }
    // getResourceName gives the full "package:id/name" form, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
