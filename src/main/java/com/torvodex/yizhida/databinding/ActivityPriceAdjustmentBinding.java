/*
 * Wraps the view tree of the activity_price_adjustment layout in one object with typed references
 * to sixteen looked-up views plus a LinearLayout root. Both inflate overloads end in bind, which
 * can also be called directly on an existing tree. bind resolves the IDs one after another and
 * throws at the first missing one, so a returned instance never holds a null field. etOvPrice and
 * etSalePrice are the only editable text inputs it exposes; the rest are two buttons, an image, a
 * layout and twelve text views.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPriceAdjustmentBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given root to LinearLayout, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSalePrice;

  @NonNull
  public final Button btnSalePriceUnit;

  /**
   * An EditText, so its text is whatever the user typed and may be empty until something is
   * entered.
   */
  @NonNull
  public final EditText etOvPrice;

  @NonNull
  public final EditText etSalePrice;

  @NonNull
  public final ImageView ivDrugImage;

  @NonNull
  public final RelativeLayout rltDrugEdit;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvOvPriceTitle;

  @NonNull
  public final TextView tvOvUnit;

  @NonNull
  public final TextView tvOvUnitTitle;

  @NonNull
  public final TextView tvSalePriceTitle;

  @NonNull
  public final TextView tvSaleUnit;

  @NonNull
  public final TextView tvSaleUnitTitle;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTotalInventory;

  @NonNull
  public final TextView tvTotalInventoryTitle;

  /**
   * Private, so only bind creates instances, and only after each argument was found.
   */
  private ActivityPriceAdjustmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSalePrice, @NonNull Button btnSalePriceUnit, @NonNull EditText etOvPrice,
      @NonNull EditText etSalePrice, @NonNull ImageView ivDrugImage,
      @NonNull RelativeLayout rltDrugEdit, @NonNull TextView tvDrugName,
      @NonNull TextView tvOvPriceTitle, @NonNull TextView tvOvUnit,
      @NonNull TextView tvOvUnitTitle, @NonNull TextView tvSalePriceTitle,
      @NonNull TextView tvSaleUnit, @NonNull TextView tvSaleUnitTitle,
      @NonNull TextView tvSpecification, @NonNull TextView tvTotalInventory,
      @NonNull TextView tvTotalInventoryTitle) {
    this.rootView = rootView;
    this.btnSalePrice = btnSalePrice;
    this.btnSalePriceUnit = btnSalePriceUnit;
    this.etOvPrice = etOvPrice;
    this.etSalePrice = etSalePrice;
    this.ivDrugImage = ivDrugImage;
    this.rltDrugEdit = rltDrugEdit;
    this.tvDrugName = tvDrugName;
    this.tvOvPriceTitle = tvOvPriceTitle;
    this.tvOvUnit = tvOvUnit;
    this.tvOvUnitTitle = tvOvUnitTitle;
    this.tvSalePriceTitle = tvSalePriceTitle;
    this.tvSaleUnit = tvSaleUnit;
    this.tvSaleUnitTitle = tvSaleUnitTitle;
    this.tvSpecification = tvSpecification;
    this.tvTotalInventory = tvTotalInventory;
    this.tvTotalInventoryTitle = tvTotalInventoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityPriceAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root and not the parent;
    // the parent is still passed so layout parameters match it.
    View root = inflater.inflate(R.layout.activity_price_adjustment, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The local id is reassigned before each lookup, so after a break it still holds the ID that
   * failed and the message can name it.
   */
  @NonNull
  public static ActivityPriceAdjustmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Lookups run in declaration order; if both btn_sale_price_unit and tv_specification are
      // missing, only btn_sale_price_unit is reported, because the search stops at the first gap.
      id = R.id.btn_sale_price;
      Button btnSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (btnSalePrice == null) {
        break missingId;
      }

      id = R.id.btn_sale_price_unit;
      Button btnSalePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnSalePriceUnit == null) {
        break missingId;
      }

      // Two EditText lookups in a row: a view under et_ov_price that is not an EditText would fail
      // on assignment with a ClassCastException, not take this null path.
      id = R.id.et_ov_price;
      EditText etOvPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOvPrice == null) {
        break missingId;
      }

      id = R.id.et_sale_price;
      EditText etSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (etSalePrice == null) {
        break missingId;
      }

      id = R.id.iv_drug_image;
      ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugImage == null) {
        break missingId;
      }

      id = R.id.rlt_drug_edit;
      RelativeLayout rltDrugEdit = ViewBindings.findChildViewById(rootView, id);
      if (rltDrugEdit == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_ov_price_title;
      TextView tvOvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_ov_unit;
      TextView tvOvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOvUnit == null) {
        break missingId;
      }

      id = R.id.tv_ov_unit_title;
      TextView tvOvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOvUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_title;
      TextView tvSalePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_unit;
      TextView tvSaleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleUnit == null) {
        break missingId;
      }

      id = R.id.tv_sale_unit_title;
      TextView tvSaleUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_total_inventory;
      TextView tvTotalInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInventory == null) {
        break missingId;
      }

      id = R.id.tv_total_inventory_title;
      TextView tvTotalInventoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInventoryTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views.
      return new ActivityPriceAdjustmentBinding((LinearLayout) rootView, btnSalePrice,
          btnSalePriceUnit, etOvPrice, etSalePrice, ivDrugImage, rltDrugEdit, tvDrugName,
          tvOvPriceTitle, tvOvUnit, tvOvUnitTitle, tvSalePriceTitle, tvSaleUnit, tvSaleUnitTitle,
          tvSpecification, tvTotalInventory, tvTotalInventoryTitle);
    }
    // getResourceName gives the package:id/name form of the failed ID, for example ending in
    // id/tv_total_inventory_title when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
