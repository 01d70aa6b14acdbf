/*
 * Wraps R.layout.activity_inventory_return in an object holding typed references to its twelve
 * required children. inflate creates the view tree, and bind checks each child in a fixed order
 * before building the instance. No instance exists unless every view was found with the expected
 * type. getRoot hands back the RelativeLayout those lookups searched.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityInventoryReturnBinding implements ViewBinding {
  /**
   * The root is kept as RelativeLayout so that getRoot can return the concrete type without a cast
   * at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmWarehouse;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ImageView ivDrugImage;

  @NonNull
  public final ListView lvInventoryReturn;

  @NonNull
  public final RelativeLayout rltDrugEdit;

  @NonNull
  public final RelativeLayout rltFooter;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTotalInventory;

  @NonNull
  public final TextView tvTotalInventoryTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind calls this constructor, and only after all twelve lookups returned non-null, so
   * every public field refers to a live view.
   */
  private ActivityInventoryReturnBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmWarehouse, @NonNull CheckBox cbSelectAll,
      @NonNull ImageView ivDrugImage, @NonNull ListView lvInventoryReturn,
      @NonNull RelativeLayout rltDrugEdit, @NonNull RelativeLayout rltFooter,
      @NonNull TextView tvAccount, @NonNull TextView tvDrugName, @NonNull TextView tvSpecification,
      @NonNull TextView tvTotalInventory, @NonNull TextView tvTotalInventoryTitle,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnConfirmWarehouse = btnConfirmWarehouse;
    this.cbSelectAll = cbSelectAll;
    this.ivDrugImage = ivDrugImage;
    this.lvInventoryReturn = lvInventoryReturn;
    this.rltDrugEdit = rltDrugEdit;
    this.rltFooter = rltFooter;
    this.tvAccount = tvAccount;
    this.tvDrugName = tvDrugName;
    this.tvSpecification = tvSpecification;
    this.tvTotalInventory = tvTotalInventory;
    this.tvTotalInventoryTitle = tvTotalInventoryTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // This no-parent form uses null and false. With no parent, the root's layout attributes are
    // not turned into LayoutParams, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, and bind expects that root. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_inventory_return, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryReturnBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Every failed check jumps to the single error path after this labeled block. id always holds
    // the id whose lookup was being tried at the moment of the jump.
    missingId: {
      // The lookups run in declaration order. If several views are absent, only the first one in
      // this order is reported.
      id = R.id.btn_confirm_warehouse;
      Button btnConfirmWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmWarehouse == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_drug_image;
      ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugImage == null) {
        break missingId;
      }

      id = R.id.lv_inventory_return;
      // ListView is inferred from the assignment. A view with this id that is not a ListView fails
      // with ClassCastException here, not with the missing-view error.
      ListView lvInventoryReturn = ViewBindings.findChildViewById(rootView, id);
      if (lvInventoryReturn == null) {
        break missingId;
      }

      id = R.id.rlt_drug_edit;
      RelativeLayout rltDrugEdit = ViewBindings.findChildViewById(rootView, id);
      if (rltDrugEdit == null) {
        break missingId;
      }

      id = R.id.rlt_footer;
      RelativeLayout rltFooter = ViewBindings.findChildViewById(rootView, id);
      if (rltFooter == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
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

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new ActivityInventoryReturnBinding((RelativeLayout) rootView, btnConfirmWarehouse,
          cbSelectAll, ivDrugImage, lvInventoryReturn, rltDrugEdit, rltFooter, tvAccount, tvDrugName,
          tvSpecification, tvTotalInventory, tvTotalInventoryTitle, tvTotalPrice);
    }
    // For example, if tv_total_inventory_title is missing, ten lookups pass, the eleventh returns
    // null, and tv_total_price is never looked up. The message then names tv_total_inventory_title
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no throws clause. The
    // message carries the resource name rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
