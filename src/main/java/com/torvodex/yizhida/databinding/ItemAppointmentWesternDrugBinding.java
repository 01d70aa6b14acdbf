/*
 * Binds the item_appointment_western_drug layout and exposes sixteen view fields alongside the
 * root. Both inflate overloads inflate the layout and delegate to bind. bind takes cltRoot from
 * the root itself and then resolves fifteen children by ID in a fixed order. It builds the binding
 * only when every lookup succeeds, and otherwise throws with the name of the first absent ID.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemAppointmentWesternDrugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so anything set through cltRoot, such as padding or a
   * click listener, acts on the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cltRoot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMedicalInsuranceName;

  @NonNull
  public final TextView tvMedicalInsuranceType;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final View vEdit;

  @NonNull
  public final View vMedicalInsurance;

  @NonNull
  public final View vMedicalInsuranceClick;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as cltRoot.
   */
  private ItemAppointmentWesternDrugBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltRoot, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSel, @NonNull ImageView ivSort, @NonNull TextView tvDirection,
      @NonNull TextView tvDrugName, @NonNull TextView tvGroup,
      @NonNull TextView tvMedicalInsuranceName, @NonNull TextView tvMedicalInsuranceType,
      @NonNull TextView tvQuantity, @NonNull TextView tvRemark, @NonNull TextView tvSpecification,
      @NonNull View vEdit, @NonNull View vMedicalInsurance, @NonNull View vMedicalInsuranceClick) {
    this.rootView = rootView;
    this.cltRoot = cltRoot;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivSel = ivSel;
    this.ivSort = ivSort;
    this.tvDirection = tvDirection;
    this.tvDrugName = tvDrugName;
    this.tvGroup = tvGroup;
    this.tvMedicalInsuranceName = tvMedicalInsuranceName;
    this.tvMedicalInsuranceType = tvMedicalInsuranceType;
    this.tvQuantity = tvQuantity;
    this.tvRemark = tvRemark;
    this.tvSpecification = tvSpecification;
    this.vEdit = vEdit;
    this.vMedicalInsurance = vMedicalInsurance;
    this.vMedicalInsuranceClick = vMedicalInsuranceClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentWesternDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentWesternDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a non-null parent only provides layout params here;
    // attaching is left to the addView below, which throws NullPointerException if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.item_appointment_western_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and the cast for cltRoot runs before any lookup, so a
   * wrong root type fails with ClassCastException before a missing child could be reported.
   */
  @NonNull
  public static ItemAppointmentWesternDrugBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and jumps past this block with id holding the ID that failed;
    // for example, if tvGroup is missing, id equals R.id.tvGroup and the six later lookups never
    // run.
    missingId: {
      ConstraintLayout cltRoot = (ConstraintLayout) rootView;

      // No id is assigned for cltRoot because it cannot be missing, so ivDelete is the first ID
      // that can be reported.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvDrugName;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvMedicalInsuranceName;
      TextView tvMedicalInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalInsuranceName == null) {
        break missingId;
      }

      id = R.id.tvMedicalInsuranceType;
      TextView tvMedicalInsuranceType = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalInsuranceType == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSpecification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.vEdit;
      View vEdit = ViewBindings.findChildViewById(rootView, id);
      if (vEdit == null) {
        break missingId;
      }

      id = R.id.vMedicalInsurance;
      View vMedicalInsurance = ViewBindings.findChildViewById(rootView, id);
      if (vMedicalInsurance == null) {
        break missingId;
      }

      id = R.id.vMedicalInsuranceClick;
      View vMedicalInsuranceClick = ViewBindings.findChildViewById(rootView, id);
      if (vMedicalInsuranceClick == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned non-null views.
      return new ItemAppointmentWesternDrugBinding((ConstraintLayout) rootView, cltRoot, ivDelete,
          ivEdit, ivSel, ivSort, tvDirection, tvDrugName, tvGroup, tvMedicalInsuranceName,
          tvMedicalInsuranceType, tvQuantity, tvRemark, tvSpecification, vEdit, vMedicalInsurance,
          vMedicalInsuranceClick);
    }
    // getResourceName converts the numeric ID into a package:type/entry string, so the tvGroup
    // example produces a message ending in ":id/tvGroup".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
