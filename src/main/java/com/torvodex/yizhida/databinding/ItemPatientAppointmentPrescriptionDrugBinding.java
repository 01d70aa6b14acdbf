/*
 * Keeps typed references to the fourteen child views of the
 * item_patient_appointment_prescription_drug layout, including a CheckBox and two nested
 * LinearLayouts. inflate builds the tree and passes its root to bind, which resolves each child by
 * id in the same order as the fields and stops at the first that is absent. Callers read or change
 * the views through the public final fields and place the row in a parent via getRoot.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemPatientAppointmentPrescriptionDrugBinding implements ViewBinding {
  /**
   * The row's outermost view; the cast in bind requires the layout to have a LinearLayout at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final LinearLayout lltDetail;

  @NonNull
  public final LinearLayout lltTop;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSingleDosage;

  @NonNull
  public final TextView tvSingleDosageTitle;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final View vEdit;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, and only once all fourteen lookups have found a view, so none of the
   * fields is ever null.
   */
  private ItemPatientAppointmentPrescriptionDrugBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull LinearLayout lltDetail, @NonNull LinearLayout lltTop,
      @NonNull TextView tvDirection, @NonNull TextView tvDrugName, @NonNull TextView tvFrequency,
      @NonNull TextView tvGroupName, @NonNull TextView tvQuantity, @NonNull TextView tvRemark,
      @NonNull TextView tvSingleDosage, @NonNull TextView tvSingleDosageTitle,
      @NonNull TextView tvUnitPrice, @NonNull View vEdit, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.lltDetail = lltDetail;
    this.lltTop = lltTop;
    this.tvDirection = tvDirection;
    this.tvDrugName = tvDrugName;
    this.tvFrequency = tvFrequency;
    this.tvGroupName = tvGroupName;
    this.tvQuantity = tvQuantity;
    this.tvRemark = tvRemark;
    this.tvSingleDosage = tvSingleDosage;
    this.tvSingleDosageTitle = tvSingleDosageTitle;
    this.tvUnitPrice = tvUnitPrice;
    this.vEdit = vEdit;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientAppointmentPrescriptionDrugBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout_ attributes cannot be turned into params, so whoever
    // adds the view must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientAppointmentPrescriptionDrugBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root rather than the
    // parent; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_patient_appointment_prescription_drug, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientAppointmentPrescriptionDrugBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // Each step writes id before searching, so the code after the block knows which lookup broke
    // out; if cbSelected and vEdit were both absent, only cbSelected would be named.
    missingId: {
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.lltDetail;
      LinearLayout lltDetail = ViewBindings.findChildViewById(rootView, id);
      if (lltDetail == null) {
        break missingId;
      }

      id = R.id.lltTop;
      LinearLayout lltTop = ViewBindings.findChildViewById(rootView, id);
      if (lltTop == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, so the field name alone does
      // not show the id's spelling in the layout.
      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_single_dosage;
      TextView tvSingleDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDosage == null) {
        break missingId;
      }

      id = R.id.tv_single_dosage_title;
      TextView tvSingleDosageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDosageTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Bound as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.vEdit;
      View vEdit = ViewBindings.findChildViewById(rootView, id);
      if (vEdit == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if rootView is not
      // a LinearLayout.
      return new ItemPatientAppointmentPrescriptionDrugBinding((LinearLayout) rootView, cbSelected,
          lltDetail, lltTop, tvDirection, tvDrugName, tvFrequency, tvGroupName, tvQuantity, tvRemark,
          tvSingleDosage, tvSingleDosageTitle, tvUnitPrice, vEdit, viewDivider);
    }
    // Resolves the numeric id to its package:type/entry name so the message shows, for example,
    // com.torvodex.yizhida:id/tv_unit_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
