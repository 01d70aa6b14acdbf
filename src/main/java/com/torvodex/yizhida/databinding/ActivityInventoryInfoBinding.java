/*
 * Binds the inventory info screen's layout to typed references. inflate builds the tree from
 * R.layout.activity_inventory_info, and bind finds each of 23 required descendants by id and
 * passes them to the private constructor. Eleven fields hold bindings of included layouts: nine
 * are LayoutWareHousingNweListItemBinding, one is IlDrugEditBinding and one is
 * LayoutTitleBarBinding. Lookups run in a fixed order, and the first absent id ends bind with a
 * NullPointerException naming it, so an instance exists only with every field set.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.segmentcontrol.SegmentControlV2;

public final class ActivityInventoryInfoBinding implements ViewBinding {
  /**
   * No public field aliases the root, unlike cl in ActivityInventoryBatchBinding, so getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNumContent;

  @NonNull
  public final EditText etPurchaseContent;

  @NonNull
  public final EditText etWarehousingQuantity;

  @NonNull
  public final EditText etWarehousingSmallQuantity;

  /**
   * A Guideline is a View subclass, so it is looked up like the others and must exist below the
   * root even though it only positions its siblings.
   */
  @NonNull
  public final Guideline g1;

  /**
   * Each LayoutWareHousingNweListItemBinding field is a separate instance bound to a different
   * include root. Their child views therefore resolve independently, even though they come from
   * the same included layout and share ids.
   */
  @NonNull
  public final LayoutWareHousingNweListItemBinding ilCount;

  /**
   * Uses a different included layout type, IlDrugEditBinding, so its child fields differ from
   * those of the list-item includes around it.
   */
  @NonNull
  public final IlDrugEditBinding ilDrugInfo;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilEmployee;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilExpireDate;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilProvider;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilSoreName;

  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilType;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilUpdate;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilUpdateEmployee;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilWarehousingDate;

  /**
   * Typed to the app's SegmentControlV2, so the layout must declare that class or a subclass for
   * this id.
   */
  @NonNull
  public final SegmentControlV2 scSingleDosage;

  @NonNull
  public final TextView tvPurchaseTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarehouseSmallUnit;

  @NonNull
  public final TextView tvWarehouseUnit;

  @NonNull
  public final TextView tvWarehousingQuantityTitle;

  /**
   * Private; only bind calls it, after all 23 lookups and 11 nested binds have succeeded.
   * References are stored as given.
   */
  private ActivityInventoryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNumContent, @NonNull EditText etPurchaseContent,
      @NonNull EditText etWarehousingQuantity, @NonNull EditText etWarehousingSmallQuantity,
      @NonNull Guideline g1, @NonNull LayoutWareHousingNweListItemBinding ilCount,
      @NonNull IlDrugEditBinding ilDrugInfo, @NonNull LayoutWareHousingNweListItemBinding ilEmployee,
      @NonNull LayoutWareHousingNweListItemBinding ilExpireDate,
      @NonNull LayoutWareHousingNweListItemBinding ilProvider,
      @NonNull LayoutWareHousingNweListItemBinding ilSoreName,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull LayoutWareHousingNweListItemBinding ilType,
      @NonNull LayoutWareHousingNweListItemBinding ilUpdate,
      @NonNull LayoutWareHousingNweListItemBinding ilUpdateEmployee,
      @NonNull LayoutWareHousingNweListItemBinding ilWarehousingDate,
      @NonNull SegmentControlV2 scSingleDosage, @NonNull TextView tvPurchaseTitle,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvWarehouseSmallUnit,
      @NonNull TextView tvWarehouseUnit, @NonNull TextView tvWarehousingQuantityTitle) {
    this.rootView = rootView;
    this.etNumContent = etNumContent;
    this.etPurchaseContent = etPurchaseContent;
    this.etWarehousingQuantity = etWarehousingQuantity;
    this.etWarehousingSmallQuantity = etWarehousingSmallQuantity;
    this.g1 = g1;
    this.ilCount = ilCount;
    this.ilDrugInfo = ilDrugInfo;
    this.ilEmployee = ilEmployee;
    this.ilExpireDate = ilExpireDate;
    this.ilProvider = ilProvider;
    this.ilSoreName = ilSoreName;
    this.ilTitleBar = ilTitleBar;
    this.ilType = ilType;
    this.ilUpdate = ilUpdate;
    this.ilUpdateEmployee = ilUpdateEmployee;
    this.ilWarehousingDate = ilWarehousingDate;
    this.scSingleDosage = scSingleDosage;
    this.tvPurchaseTitle = tvPurchaseTitle;
    this.tvSave = tvSave;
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
  public static ActivityInventoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // without attaching it; attaching is left to the flag.
    View root = inflater.inflate(R.layout.activity_inventory_info, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it. The view is
    // added before bind runs, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryInfoBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // A break leaves the block with id set to the view just searched for and not found; control
    // then skips the return and reaches the error code.
    missingId: {
      // Setting id before the lookup is what lets the error name this view. etNumContent is
      // searched first, so an empty root is reported as missing etNumContent.
      id = R.id.etNumContent;
      EditText etNumContent = ViewBindings.findChildViewById(rootView, id);
      if (etNumContent == null) {
        break missingId;
      }

      id = R.id.etPurchaseContent;
      EditText etPurchaseContent = ViewBindings.findChildViewById(rootView, id);
      if (etPurchaseContent == null) {
        break missingId;
      }

      // The layout id et_warehousing_quantity maps to the camel-case field etWarehousingQuantity;
      // the same holds for the next lookup and for tv_warehousing_quantity_title.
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

      id = R.id.ilCount;
      // Included layouts are found as plain View, then wrapped by the nested binding's bind. That
      // call checks the include's own children and may throw with an id from the inner layout.
      View ilCount = ViewBindings.findChildViewById(rootView, id);
      if (ilCount == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilCount = LayoutWareHousingNweListItemBinding.bind(ilCount);

      id = R.id.ilDrugInfo;
      View ilDrugInfo = ViewBindings.findChildViewById(rootView, id);
      if (ilDrugInfo == null) {
        break missingId;
      }
      IlDrugEditBinding binding_ilDrugInfo = IlDrugEditBinding.bind(ilDrugInfo);

      id = R.id.ilEmployee;
      View ilEmployee = ViewBindings.findChildViewById(rootView, id);
      if (ilEmployee == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilEmployee = LayoutWareHousingNweListItemBinding.bind(ilEmployee);

      id = R.id.ilExpireDate;
      View ilExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (ilExpireDate == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilExpireDate = LayoutWareHousingNweListItemBinding.bind(ilExpireDate);

      id = R.id.ilProvider;
      View ilProvider = ViewBindings.findChildViewById(rootView, id);
      if (ilProvider == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilProvider = LayoutWareHousingNweListItemBinding.bind(ilProvider);

      // The id is ilSoreName as written; the constant and the layout must keep the same spelling,
      // or this lookup fails.
      id = R.id.ilSoreName;
      View ilSoreName = ViewBindings.findChildViewById(rootView, id);
      if (ilSoreName == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilSoreName = LayoutWareHousingNweListItemBinding.bind(ilSoreName);

      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.ilType;
      View ilType = ViewBindings.findChildViewById(rootView, id);
      if (ilType == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilType = LayoutWareHousingNweListItemBinding.bind(ilType);

      id = R.id.ilUpdate;
      View ilUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ilUpdate == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilUpdate = LayoutWareHousingNweListItemBinding.bind(ilUpdate);

      id = R.id.ilUpdateEmployee;
      View ilUpdateEmployee = ViewBindings.findChildViewById(rootView, id);
      if (ilUpdateEmployee == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilUpdateEmployee = LayoutWareHousingNweListItemBinding.bind(ilUpdateEmployee);

      id = R.id.ilWarehousingDate;
      View ilWarehousingDate = ViewBindings.findChildViewById(rootView, id);
      if (ilWarehousingDate == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilWarehousingDate = LayoutWareHousingNweListItemBinding.bind(ilWarehousingDate);

      id = R.id.scSingleDosage;
      SegmentControlV2 scSingleDosage = ViewBindings.findChildViewById(rootView, id);
      if (scSingleDosage == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTitle;
      TextView tvPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      // Reached only when every lookup found a view; rootView is cast here, the first point at
      // which its type is checked.
      return new ActivityInventoryInfoBinding((ConstraintLayout) rootView, etNumContent,
          etPurchaseContent, etWarehousingQuantity, etWarehousingSmallQuantity, g1, binding_ilCount,
          binding_ilDrugInfo, binding_ilEmployee, binding_ilExpireDate, binding_ilProvider,
          binding_ilSoreName, binding_ilTitleBar, binding_ilType, binding_ilUpdate,
          binding_ilUpdateEmployee, binding_ilWarehousingDate, scSingleDosage, tvPurchaseTitle,
          tvSave, tvTitle, tvWarehouseSmallUnit, tvWarehouseUnit, tvWarehousingQuantityTitle);
    }
    // getResourceName gives a name of the form package:id/entry; if only tvSave were absent, the
    // message would end in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException with that name appended, and no instance is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
