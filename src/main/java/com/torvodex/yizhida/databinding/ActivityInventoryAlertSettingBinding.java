/*
 * Binds the views of the activity_inventory_alert_setting layout to typed final fields. inflate
 * builds the tree and passes it to bind, which finds each of the eight child ids below the root in
 * order and throws on the first one that is absent, naming it. The root must be a LinearLayout,
 * and it is reachable only through getRoot, since no field holds it by id.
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

public final class ActivityInventoryAlertSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnit;

  /**
   * Only exposed here: this class never reads, parses or validates the text the user types into
   * it.
   */
  @NonNull
  public final EditText etAlertQuantity;

  @NonNull
  public final ImageView ivDrugImage;

  @NonNull
  public final RelativeLayout rltDrugEdit;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTotalInventory;

  @NonNull
  public final TextView tvTotalInventoryTitle;

  /**
   * Private; reached only from bind after all eight lookups have returned non-null.
   */
  private ActivityInventoryAlertSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUnit, @NonNull EditText etAlertQuantity, @NonNull ImageView ivDrugImage,
      @NonNull RelativeLayout rltDrugEdit, @NonNull TextView tvDrugName,
      @NonNull TextView tvSpecification, @NonNull TextView tvTotalInventory,
      @NonNull TextView tvTotalInventoryTitle) {
    this.rootView = rootView;
    this.btnUnit = btnUnit;
    this.etAlertQuantity = etAlertQuantity;
    this.ivDrugImage = ivDrugImage;
    this.rltDrugEdit = rltDrugEdit;
    this.tvDrugName = tvDrugName;
    this.tvSpecification = tvSpecification;
    this.tvTotalInventory = tvTotalInventory;
    this.tvTotalInventoryTitle = tvTotalInventoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryAlertSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root manually, so bind always gets the layout
   * root. A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityInventoryAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inventory_alert_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same labeled-block pattern as the list binding: id records the current lookup, a null
   * result breaks out, and the message after the block names that id. For example, if tv_drug_name
   * is absent after the first four views were found, the exception names tv_drug_name.
   */
  @NonNull
  public static ActivityInventoryAlertSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_unit;
      Button btnUnit = ViewBindings.findChildViewById(rootView, R.id.btn_unit);
      if (btnUnit == null) {
        break missingId;
      }

      id = R.id.et_alert_quantity;
      EditText etAlertQuantity = ViewBindings.findChildViewById(rootView, R.id.et_alert_quantity);
      if (etAlertQuantity == null) {
        break missingId;
      }

      id = R.id.iv_drug_image;
      ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, R.id.iv_drug_image);
      if (ivDrugImage == null) {
        break missingId;
      }

      id = R.id.rlt_drug_edit;
      RelativeLayout rltDrugEdit = ViewBindings.findChildViewById(rootView, R.id.rlt_drug_edit);
      if (rltDrugEdit == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, R.id.tv_drug_name);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, R.id.tv_specification);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_total_inventory;
      TextView tvTotalInventory = ViewBindings.findChildViewById(rootView, R.id.tv_total_inventory);
      if (tvTotalInventory == null) {
        break missingId;
      }

      id = R.id.tv_total_inventory_title;
      TextView tvTotalInventoryTitle = ViewBindings.findChildViewById(rootView, R.id.tv_total_inventory_title);
      if (tvTotalInventoryTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-id message.
      return new ActivityInventoryAlertSettingBinding((LinearLayout) rootView, btnUnit,
          etAlertQuantity, ivDrugImage, rltDrugEdit, tvDrugName, tvSpecification,
          tvTotalInventory, tvTotalInventoryTitle);
    }
    // Reached only through a break, so id is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
