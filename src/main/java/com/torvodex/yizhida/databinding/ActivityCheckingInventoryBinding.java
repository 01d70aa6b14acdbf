/*
 * Binds the activity_checking_inventory layout, with a RelativeLayout root, to typed fields.
 * Control runs from the inflate overloads into bind, which checks fourteen child ids in order and
 * throws an exception naming the first missing one. One field, rltRoot, is not looked up at all:
 * bind takes it from the root itself. As a result, getRoot and rltRoot return the same object, and
 * changes made through either affect the one view.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * Built only by bind, so all fields are non-null in any instance that exists.
 */
public final class ActivityCheckingInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivDrugImage;

  @NonNull
  public final LinearLayout lltLastCheck;

  @NonNull
  public final ListView lvChecking;

  @NonNull
  public final RelativeLayout rltDrugEdit;

  @NonNull
  public final RelativeLayout rltFooter;

  /**
   * Refers to the root view itself, the same reference that getRoot returns, not to a separate
   * child.
   */
  @NonNull
  public final RelativeLayout rltRoot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvLastCheckDate;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTotalInventory;

  @NonNull
  public final TextView tvTotalInventoryTitle;

  /**
   * Callers must pass the root twice, once as rootView and once as rltRoot; bind does this with
   * the same reference.
   */
  private ActivityCheckingInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivDrugImage,
      @NonNull LinearLayout lltLastCheck, @NonNull ListView lvChecking,
      @NonNull RelativeLayout rltDrugEdit, @NonNull RelativeLayout rltFooter,
      @NonNull RelativeLayout rltRoot, @NonNull ScrollView scrollView,
      @NonNull TextView tvDifference, @NonNull TextView tvDrugName,
      @NonNull TextView tvLastCheckDate, @NonNull TextView tvOperator,
      @NonNull TextView tvSpecification, @NonNull TextView tvTotalInventory,
      @NonNull TextView tvTotalInventoryTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDrugImage = ivDrugImage;
    this.lltLastCheck = lltLastCheck;
    this.lvChecking = lvChecking;
    this.rltDrugEdit = rltDrugEdit;
    this.rltFooter = rltFooter;
    this.rltRoot = rltRoot;
    this.scrollView = scrollView;
    this.tvDifference = tvDifference;
    this.tvDrugName = tvDrugName;
    this.tvLastCheckDate = tvLastCheckDate;
    this.tvOperator = tvOperator;
    this.tvSpecification = tvSpecification;
    this.tvTotalInventory = tvTotalInventory;
    this.tvTotalInventoryTitle = tvTotalInventoryTitle;
  }

  /**
   * Returns the same object as the rltRoot field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckingInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckingInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. When attachToParent is true, parent must be
    // non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_checking_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckingInventoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order fixes which id is reported when several views are absent; btn_confirm is
      // checked first, so its absence hides any later gaps.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_drug_image;
      ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugImage == null) {
        break missingId;
      }

      id = R.id.llt_last_check;
      LinearLayout lltLastCheck = ViewBindings.findChildViewById(rootView, id);
      if (lltLastCheck == null) {
        break missingId;
      }

      id = R.id.lv_checking;
      ListView lvChecking = ViewBindings.findChildViewById(rootView, id);
      if (lvChecking == null) {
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

      // Taken from the root rather than found by id, so it can never be missing. The cast throws
      // ClassCastException when the root is not a RelativeLayout, but only after the six lookups
      // above have succeeded.
      RelativeLayout rltRoot = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      // Cast to ScrollView at this assignment, so the scroll_view element in the layout must be a
      // ScrollView or a subclass of it.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_difference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_last_check_date;
      TextView tvLastCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCheckDate == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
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

      // rltRoot fills both the rootView and rltRoot parameters, which is why the two fields share
      // one object.
      return new ActivityCheckingInventoryBinding(rltRoot, btnConfirm, ivDrugImage, lltLastCheck,
          lvChecking, rltDrugEdit, rltFooter, rltRoot, scrollView, tvDifference, tvDrugName,
          tvLastCheckDate, tvOperator, tvSpecification, tvTotalInventory, tvTotalInventoryTitle);
    }
    // For example, with every view present except tv_operator, id is R.id.tv_operator when the
    // block is left, and the message ends in ":id/tv_operator" after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so only one id is ever named, even when several views
    // are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
