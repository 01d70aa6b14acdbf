/*
 * Wraps the inflated take-stock detail layout so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree from
 * R.layout.activity_take_stock_detail and pass it to bind. bind resolves each required child by
 * id, wraps the two included sub-layouts in their own binding objects, and only then calls the
 * private constructor. Every field is set once in bind and never reassigned, so an instance is
 * either complete or never created. A missing id ends in a NullPointerException that names the
 * resource.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityTakeStockDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires; it is
   * the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clLast;

  @NonNull
  public final EditText etWarehousingQuantity;

  @NonNull
  public final EditText etWarehousingSmallQuantity;

  @NonNull
  public final Guideline g1;

  /**
   * Holds a binding object for the included layout rather than a plain View, so that layout's own
   * children are reached as fields of ilDrugInfo.
   */
  @NonNull
  public final IlDrugEditBinding ilDrugInfo;

  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final TextView tvLastCheck;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarehouseSmallUnit;

  @NonNull
  public final TextView tvWarehouseUnit;

  @NonNull
  public final TextView tvWarehousingQuantityTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityTakeStockDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clLast,
      @NonNull EditText etWarehousingQuantity, @NonNull EditText etWarehousingSmallQuantity,
      @NonNull Guideline g1, @NonNull IlDrugEditBinding ilDrugInfo,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull TextView tvLastCheck,
      @NonNull TextView tvTitle, @NonNull TextView tvWarehouseSmallUnit,
      @NonNull TextView tvWarehouseUnit, @NonNull TextView tvWarehousingQuantityTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clLast = clLast;
    this.etWarehousingQuantity = etWarehousingQuantity;
    this.etWarehousingSmallQuantity = etWarehousingSmallQuantity;
    this.g1 = g1;
    this.ilDrugInfo = ilDrugInfo;
    this.ilTitleBar = ilTitleBar;
    this.tvLastCheck = tvLastCheck;
    this.tvTitle = tvTitle;
    this.tvWarehouseSmallUnit = tvWarehouseSmallUnit;
    this.tvWarehouseUnit = tvWarehouseUnit;
    this.tvWarehousingQuantityTitle = tvWarehousingQuantityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_take_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeStockDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clLast;
      ConstraintLayout clLast = ViewBindings.findChildViewById(rootView, id);
      if (clLast == null) {
        break missingId;
      }

      id = R.id.et_warehousing_quantity;
      EditText etWarehousingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etWarehousingQuantity == null) {
        break missingId;
      }

      id = R.id.et_warehousing_small_quantity;
      EditText etWarehousingSmallQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etWarehousingSmallQuantity == null) {
        break missingId;
      }

      id = R.id.g1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.ilDrugInfo;
      // Fetched as a plain View because the id sits on an included layout; the typed wrapping
      // happens in the next step, only after the null check.
      View ilDrugInfo = ViewBindings.findChildViewById(rootView, id);
      if (ilDrugInfo == null) {
        break missingId;
      }
      IlDrugEditBinding binding_ilDrugInfo = IlDrugEditBinding.bind(ilDrugInfo);

      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.tvLastCheck;
      TextView tvLastCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCheck == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarehouseSmallUnit;
      TextView tvWarehouseSmallUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseSmallUnit == null) {
        break missingId;
      }

      id = R.id.tvWarehouseUnit;
      TextView tvWarehouseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseUnit == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_quantity_title;
      TextView tvWarehousingQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingQuantityTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityTakeStockDetailBinding((ConstraintLayout) rootView, btnConfirm, clLast,
          etWarehousingQuantity, etWarehousingSmallQuantity, g1, binding_ilDrugInfo,
          binding_ilTitleBar, tvLastCheck, tvTitle, tvWarehouseSmallUnit, tvWarehouseUnit,
          tvWarehousingQuantityTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
