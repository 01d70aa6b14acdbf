/*
 * Binds the shipment detail screen's layout. inflate builds R.layout.activity_shipment_detail, and
 * bind resolves nine children by id. One of them, the title bar, is an included layout and is
 * wrapped in its own LayoutTitleBarBinding. All results go to the private constructor, so fields
 * are set once and a returned binding holds every view. A missing child stops bind with an
 * exception naming its id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityShipmentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * Holds a nested binding for the included title bar rather than a view; the bar's inner views
   * are reached through that binding's fields.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rltDrugEdit;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTotalInventory;

  @NonNull
  public final TextView tvTotalInventoryTitle;

  /**
   * Private, so it is reached only from bind after every lookup succeeded.
   */
  private ActivityShipmentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull LinearLayout ll,
      @NonNull RelativeLayout rltDrugEdit, @NonNull TextView tvDrugName,
      @NonNull TextView tvManufacturer, @NonNull TextView tvSpecification,
      @NonNull TextView tvTotalInventory, @NonNull TextView tvTotalInventoryTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ilTitleBar = ilTitleBar;
    this.ll = ll;
    this.rltDrugEdit = rltDrugEdit;
    this.tvDrugName = tvDrugName;
    this.tvManufacturer = tvManufacturer;
    this.tvSpecification = tvSpecification;
    this.tvTotalInventory = tvTotalInventory;
    this.tvTotalInventoryTitle = tvTotalInventoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_shipment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipmentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // Checks run in the order below. If btn_add is missing, it is reported before any other id
      // is even tried.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout, not a widget
      // stored directly in a field.
      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // The nested bind runs immediately, before ll is looked up. Any exception it raises
      // therefore surfaces ahead of the later lookups.
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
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

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ActivityShipmentDetailBinding((ConstraintLayout) rootView, btnAdd,
          binding_ilTitleBar, ll, rltDrugEdit, tvDrugName, tvManufacturer, tvSpecification,
          tvTotalInventory, tvTotalInventoryTitle);
    }
    // id still holds the id whose lookup returned null. getResourceName expands it into
    // package:type/entry form, such as a name ending in id/tv_drug_name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
