/*
 * Binds the item_appointment_chinese_drug layout. The inflate overloads build the view tree and
 * pass its root to bind. bind resolves eleven child views by ID and either hands them to the
 * private constructor or throws, naming the first ID that could not be found. The resulting object
 * holds only those view references, and getRoot returns the top-level ConstraintLayout.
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

public final class ItemAppointmentChineseDrugBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; cltRoot is a separate view that bind finds by ID
   * beneath this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltRoot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvMedicalInsuranceName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemake;

  @NonNull
  public final View vClick;

  @NonNull
  public final View vMedicalInsurance;

  @NonNull
  public final View vMedicalInsuranceClick;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemAppointmentChineseDrugBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltRoot, @NonNull ImageView ivDelete, @NonNull ImageView ivSel,
      @NonNull ImageView ivSort, @NonNull TextView tvDrugName,
      @NonNull TextView tvMedicalInsuranceName, @NonNull TextView tvQuantity,
      @NonNull TextView tvRemake, @NonNull View vClick, @NonNull View vMedicalInsurance,
      @NonNull View vMedicalInsuranceClick) {
    this.rootView = rootView;
    this.cltRoot = cltRoot;
    this.ivDelete = ivDelete;
    this.ivSel = ivSel;
    this.ivSort = ivSort;
    this.tvDrugName = tvDrugName;
    this.tvMedicalInsuranceName = tvMedicalInsuranceName;
    this.tvQuantity = tvQuantity;
    this.tvRemake = tvRemake;
    this.vClick = vClick;
    this.vMedicalInsurance = vMedicalInsurance;
    this.vMedicalInsuranceClick = vMedicalInsuranceClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentChineseDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ItemAppointmentChineseDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params during
    // inflation, and attaching is done by the addView below; either way bind receives the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_appointment_chinese_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentChineseDrugBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labeled block with id still set to the ID that failed, so the code after
    // the block can report it; if ivSel is absent, id is R.id.ivSel at the break and the later
    // lookups never run.
    missingId: {
      id = R.id.cltRoot;
      ConstraintLayout cltRoot = ViewBindings.findChildViewById(rootView, id);
      if (cltRoot == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.tvDrugName;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tvMedicalInsuranceName;
      TextView tvMedicalInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalInsuranceName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRemake;
      TextView tvRemake = ViewBindings.findChildViewById(rootView, id);
      if (tvRemake == null) {
        break missingId;
      }

      id = R.id.vClick;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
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

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAppointmentChineseDrugBinding((ConstraintLayout) rootView, cltRoot, ivDelete,
          ivSel, ivSort, tvDrugName, tvMedicalInsuranceName, tvQuantity, tvRemake, vClick,
          vMedicalInsurance, vMedicalInsuranceClick);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the ivSel case
    // produces a message ending in ":id/ivSel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
