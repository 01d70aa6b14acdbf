/*
 * Exposes the five LinearLayout children of the drug detail popup layout as typed fields. The
 * inflate overloads create a LinearLayout root and pass it to bind. bind finds each child by id in
 * order and constructs the binding only when all five exist; otherwise it throws, naming the first
 * missing one. getRoot returns the inflated root, which stays detached unless inflate was asked to
 * attach it.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutPopoupwindowDrugDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lltBreakage;

  @NonNull
  public final LinearLayout lltCheckInventory;

  @NonNull
  public final LinearLayout lltPriceAdjust;

  @NonNull
  public final LinearLayout lltRefund;

  @NonNull
  public final LinearLayout lltWarehousing;

  /**
   * Private so that only bind, after all five lookups succeed, can create an instance with every
   * field non-null.
   */
  private LayoutPopoupwindowDrugDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lltBreakage, @NonNull LinearLayout lltCheckInventory,
      @NonNull LinearLayout lltPriceAdjust, @NonNull LinearLayout lltRefund,
      @NonNull LinearLayout lltWarehousing) {
    this.rootView = rootView;
    this.lltBreakage = lltBreakage;
    this.lltCheckInventory = lltCheckInventory;
    this.lltPriceAdjust = lltPriceAdjust;
    this.lltRefund = lltRefund;
    this.lltWarehousing = lltWarehousing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopoupwindowDrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopoupwindowDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only sets layout params. The root is
    // added after inflation only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_popoupwindow_drug_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopoupwindowDrugDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // The first missing id stops the search. For example, if llt_breakage and llt_check_inventory
    // exist but llt_price_adjust does not, the error names llt_price_adjust and the last two ids
    // are never checked.
    missingId: {
      id = R.id.llt_breakage;
      LinearLayout lltBreakage = ViewBindings.findChildViewById(rootView, id);
      if (lltBreakage == null) {
        break missingId;
      }

      id = R.id.llt_check_inventory;
      LinearLayout lltCheckInventory = ViewBindings.findChildViewById(rootView, id);
      if (lltCheckInventory == null) {
        break missingId;
      }

      id = R.id.llt_price_adjust;
      LinearLayout lltPriceAdjust = ViewBindings.findChildViewById(rootView, id);
      if (lltPriceAdjust == null) {
        break missingId;
      }

      id = R.id.llt_refund;
      LinearLayout lltRefund = ViewBindings.findChildViewById(rootView, id);
      if (lltRefund == null) {
        break missingId;
      }

      id = R.id.llt_warehousing;
      LinearLayout lltWarehousing = ViewBindings.findChildViewById(rootView, id);
      if (lltWarehousing == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a view that is not a LinearLayout.
      return new LayoutPopoupwindowDrugDetailBinding((LinearLayout) rootView, lltBreakage,
          lltCheckInventory, lltPriceAdjust, lltRefund, lltWarehousing);
    }
    // Looks up the resource name, for example package:id/llt_refund, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
