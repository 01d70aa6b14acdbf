/*
 * Binds the activity_ware_housing layout, a RelativeLayout root holding two buttons, nine
 * EditTexts, a Guideline, a nested RelativeLayout, a ScrollView and sixteen TextViews, to typed
 * final fields. The inflate overloads inflate the layout and pass the root to bind, which can also
 * be called directly on a root inflated elsewhere. bind resolves thirty children by id in a fixed
 * order. At the first miss it leaves the labelled block and throws a NullPointerException carrying
 * that id's resource name. clRoot is not searched for: it is the root cast to RelativeLayout, the
 * same object getRoot returns.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityWareHousingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnPurchasePriceUnit;

  /**
   * Same object as rootView. It is taken by cast in bind, never found by id.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final EditText etBatchNumber;

  @NonNull
  public final EditText etOvPrice;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etPurchasePrice;

  @NonNull
  public final EditText etSalePrice;

  @NonNull
  public final EditText etTraceabilityCode;

  @NonNull
  public final EditText etUp;

  @NonNull
  public final EditText etWarehousingQuantity;

  @NonNull
  public final EditText etWarehousingSmallQuantity;

  /**
   * Declared as a Guideline, so the view under id g1 must be that class or a subclass. A different
   * class there fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final Guideline g1;

  @NonNull
  public final RelativeLayout rltDrugEdit;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvBatchNumberTitle;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvExpirationDateTitle;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvOvPriceTitle;

  @NonNull
  public final TextView tvPd;

  @NonNull
  public final TextView tvPurchasePriceTitle;

  @NonNull
  public final TextView tvSalePriceTitle;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTotalInventory;

  @NonNull
  public final TextView tvTotalInventoryTitle;

  @NonNull
  public final TextView tvTraceabilityCode;

  @NonNull
  public final TextView tvWarehouseSmallUnit;

  @NonNull
  public final TextView tvWarehouseUnit;

  @NonNull
  public final TextView tvWarehousingQuantityTitle;

  /**
   * All thirty-two parameters are positional and many share a type, for example the sixteen
   * TextViews. Swapping two arguments in bind would still compile but would wire each field to the
   * wrong view, so the call order must follow this list.
   */
  private ActivityWareHousingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnPurchasePriceUnit, @NonNull RelativeLayout clRoot,
      @NonNull EditText etBatchNumber, @NonNull EditText etOvPrice, @NonNull EditText etPrice,
      @NonNull EditText etPurchasePrice, @NonNull EditText etSalePrice,
      @NonNull EditText etTraceabilityCode, @NonNull EditText etUp,
      @NonNull EditText etWarehousingQuantity, @NonNull EditText etWarehousingSmallQuantity,
      @NonNull Guideline g1, @NonNull RelativeLayout rltDrugEdit, @NonNull ScrollView scrollview,
      @NonNull TextView tvBatchNumberTitle, @NonNull TextView tvDrugName,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvExpirationDateTitle,
      @NonNull TextView tvManufacturer, @NonNull TextView tvOvPriceTitle, @NonNull TextView tvPd,
      @NonNull TextView tvPurchasePriceTitle, @NonNull TextView tvSalePriceTitle,
      @NonNull TextView tvSpecification, @NonNull TextView tvTotalInventory,
      @NonNull TextView tvTotalInventoryTitle, @NonNull TextView tvTraceabilityCode,
      @NonNull TextView tvWarehouseSmallUnit, @NonNull TextView tvWarehouseUnit,
      @NonNull TextView tvWarehousingQuantityTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnPurchasePriceUnit = btnPurchasePriceUnit;
    this.clRoot = clRoot;
    this.etBatchNumber = etBatchNumber;
    this.etOvPrice = etOvPrice;
    this.etPrice = etPrice;
    this.etPurchasePrice = etPurchasePrice;
    this.etSalePrice = etSalePrice;
    this.etTraceabilityCode = etTraceabilityCode;
    this.etUp = etUp;
    this.etWarehousingQuantity = etWarehousingQuantity;
    this.etWarehousingSmallQuantity = etWarehousingSmallQuantity;
    this.g1 = g1;
    this.rltDrugEdit = rltDrugEdit;
    this.scrollview = scrollview;
    this.tvBatchNumberTitle = tvBatchNumberTitle;
    this.tvDrugName = tvDrugName;
    this.tvExpirationDate = tvExpirationDate;
    this.tvExpirationDateTitle = tvExpirationDateTitle;
    this.tvManufacturer = tvManufacturer;
    this.tvOvPriceTitle = tvOvPriceTitle;
    this.tvPd = tvPd;
    this.tvPurchasePriceTitle = tvPurchasePriceTitle;
    this.tvSalePriceTitle = tvSalePriceTitle;
    this.tvSpecification = tvSpecification;
    this.tvTotalInventory = tvTotalInventory;
    this.tvTotalInventoryTitle = tvTotalInventoryTitle;
    this.tvTraceabilityCode = tvTraceabilityCode;
    this.tvWarehouseSmallUnit = tvWarehouseSmallUnit;
    this.tvWarehouseUnit = tvWarehouseUnit;
    this.tvWarehousingQuantityTitle = tvWarehousingQuantityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWareHousingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached. Its layout params are then left to
    // whichever container the caller adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWareHousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the return value is the layout root, which bind requires.
    // parent is still supplied so that layout params are built for it.
    View root = inflater.inflate(R.layout.activity_ware_housing, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWareHousingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Buttons are checked first, then the EditTexts, Guideline, containers and TextViews. This
      // order decides which id the exception reports when several are absent: with both btn_add
      // and tv_pd missing, only btn_add is named.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_purchase_price_unit;
      Button btnPurchasePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchasePriceUnit == null) {
        break missingId;
      }

      // The cast happens between the button and EditText lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException before et_batch_number is searched.
      // Missing buttons are still reported first, because their checks come earlier.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.et_batch_number;
      // findChildViewById returns the type the assignment asks for. If the layout holds a view of
      // another class under this id, the failure is a ClassCastException, not the missing-view
      // branch.
      EditText etBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBatchNumber == null) {
        break missingId;
      }

      id = R.id.et_ov_price;
      EditText etOvPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOvPrice == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_purchase_price;
      EditText etPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (etPurchasePrice == null) {
        break missingId;
      }

      id = R.id.et_sale_price;
      EditText etSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (etSalePrice == null) {
        break missingId;
      }

      id = R.id.et_traceability_code;
      EditText etTraceabilityCode = ViewBindings.findChildViewById(rootView, id);
      if (etTraceabilityCode == null) {
        break missingId;
      }

      id = R.id.et_up;
      EditText etUp = ViewBindings.findChildViewById(rootView, id);
      if (etUp == null) {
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

      // A missing guideline aborts binding like any visible widget, because every lookup here is
      // required.
      id = R.id.g1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.rlt_drug_edit;
      RelativeLayout rltDrugEdit = ViewBindings.findChildViewById(rootView, id);
      if (rltDrugEdit == null) {
        break missingId;
      }

      // Views nested inside this ScrollView or inside rlt_drug_edit are resolved by the same call
      // on rootView. Nesting them deeper does not need a separate lookup from the container.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // From here, sixteen TextView lookups follow. A miss on any one throws, even though the
      // EditTexts above were already found.
      id = R.id.tv_batch_number_title;
      TextView tvBatchNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date_title;
      TextView tvExpirationDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_ov_price_title;
      TextView tvOvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_pd;
      TextView tvPd = ViewBindings.findChildViewById(rootView, id);
      if (tvPd == null) {
        break missingId;
      }

      id = R.id.tv_purchase_price_title;
      TextView tvPurchasePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_title;
      TextView tvSalePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceTitle == null) {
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

      id = R.id.tv_traceability_code;
      TextView tvTraceabilityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceabilityCode == null) {
        break missingId;
      }

      // This id and the next are camelCase, unlike the snake_case ids around them. A lookup must
      // use the exact resource name from the layout, or it compiles against the wrong constant or
      // not at all.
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

      // Reached only when all thirty lookups succeeded. rootView and clRoot are the same object
      // passed twice.
      return new ActivityWareHousingBinding((RelativeLayout) rootView, btnAdd, btnPurchasePriceUnit,
          clRoot, etBatchNumber, etOvPrice, etPrice, etPurchasePrice, etSalePrice,
          etTraceabilityCode, etUp, etWarehousingQuantity, etWarehousingSmallQuantity, g1,
          rltDrugEdit, scrollview, tvBatchNumberTitle, tvDrugName, tvExpirationDate,
          tvExpirationDateTitle, tvManufacturer, tvOvPriceTitle, tvPd, tvPurchasePriceTitle,
          tvSalePriceTitle, tvSpecification, tvTotalInventory, tvTotalInventoryTitle,
          tvTraceabilityCode, tvWarehouseSmallUnit, tvWarehouseUnit, tvWarehousingQuantityTitle);
    }
    // getResourceName gives the full "package:type/name" form, for example
    // "com.torvodex.yizhida:id/et_up", so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
