/*
 * Binds a drug batch row, exposing text views for batch number, expiration date, price and
 * quantity as typed fields. The inflate overloads inflate the row layout and hand its root to
 * bind. bind finds all four children in a fixed order and throws a NullPointerException naming the
 * first one that is absent.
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
public final class ItemDrugDetailType2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Private, reached only from bind with four non-null views.
   */
  private ItemDrugDetailType2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBatchNumber, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.tvBatchNumber = tvBatchNumber;
    this.tvExpirationDate = tvExpirationDate;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugDetailType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row with no parent, so it has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugDetailType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the row root; addView below attaches it only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drug_detail_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugDetailType2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order, so only the first absent view is reported even if later
    // ones are also gone.
    missingId: {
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException after every
      // lookup has passed.
      return new ItemDrugDetailType2Binding((RelativeLayout) rootView, tvBatchNumber,
          tvExpirationDate, tvPrice, tvQuantity);
    }
    // Example: with tv_price absent, id holds R.id.tv_price and the message names it, although
    // tv_quantity is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
