/*
 * Gives typed access to the item_inventory_alert_list layout: a RelativeLayout root with an enter
 * icon and five text views for drug name, batch number, specification and two right-side values.
 * bind checks the children by id in order, reuses the root as rltComprehensive, and throws naming
 * the first absent id. Both inflate overloads build the tree and delegate to bind, and the
 * resulting fields are final.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemInventoryAlertListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  /**
   * rltComprehensive is the root, not a separate child, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rltComprehensive;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvRightDown;

  @NonNull
  public final TextView tvRightTop;

  @NonNull
  public final TextView tvSpecification;

  private ItemInventoryAlertListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEnter, @NonNull RelativeLayout rltComprehensive,
      @NonNull TextView tvBatchNumber, @NonNull TextView tvDrugName, @NonNull TextView tvRightDown,
      @NonNull TextView tvRightTop, @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.rltComprehensive = rltComprehensive;
    this.tvBatchNumber = tvBatchNumber;
    this.tvDrugName = tvDrugName;
    this.tvRightDown = tvRightDown;
    this.tvRightTop = tvRightTop;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; with attachToParent
    // true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryAlertListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookup order is iv_enter, then the root cast, then tv_batch_number, tv_drug_name,
    // tv_right_down, tv_right_top, tv_specification. For example, if tv_right_down and
    // tv_specification are both absent, only tv_right_down is reported.
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      // This cast sits after the iv_enter check, so a missing iv_enter is reported before a root
      // of the wrong type raises ClassCastException.
      RelativeLayout rltComprehensive = (RelativeLayout) rootView;

      id = R.id.tv_batch_number;
      TextView tvBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNumber == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_right_down;
      TextView tvRightDown = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDown == null) {
        break missingId;
      }

      id = R.id.tv_right_top;
      TextView tvRightTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTop == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      // The constructor receives the root twice, as rootView and as rltComprehensive.
      return new ItemInventoryAlertListBinding((RelativeLayout) rootView, ivEnter,
          rltComprehensive, tvBatchNumber, tvDrugName, tvRightDown, tvRightTop, tvSpecification);
    }
    // getResourceName maps the id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
