/*
 * Binds the views of AddDrugNewActivity's drug-entry form to the activity's fields, and later
 * clears them again. The constructor looks up each field's view by its resource ID under a root
 * view. unbind() then sets the same fields back to null, so the activity no longer holds those
 * views. The form has twenty-eight CommonInputLayout inputs and one TextView. Bind once and call
 * unbind() once, because a second unbind() throws.
 */
package com.torvodex.yizhida.activity.adddrug;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CommonInputLayout;

public class AddDrugNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind() sets it to null, and unbind() uses
   * that null to detect a repeated call.
   */
  private AddDrugNewActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup fails.
   */
  public AddDrugNewActivity_ViewBinding(AddDrugNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains these IDs works here. Each lookup throws if its ID is absent under
   * source or if the view is not the given class, and the quoted field name goes into that error
   * message.
   */
  public AddDrugNewActivity_ViewBinding(AddDrugNewActivity target, View source) {
    this.target = target;

    target.cilDrugName = Utils.findRequiredViewAsType(source, R.id.cilDrugName, "field 'cilDrugName'", CommonInputLayout.class);
    target.cilPrescriptionName = Utils.findRequiredViewAsType(source, R.id.cilPrescriptionName, "field 'cilPrescriptionName'", CommonInputLayout.class);
    target.cilPinYinCode = Utils.findRequiredViewAsType(source, R.id.cilPinYinCode, "field 'cilPinYinCode'", CommonInputLayout.class);
    target.cilWuBiCode = Utils.findRequiredViewAsType(source, R.id.cilWuBiCode, "field 'cilWuBiCode'", CommonInputLayout.class);
    target.cilCategory = Utils.findRequiredViewAsType(source, R.id.cilCategory, "field 'cilCategory'", CommonInputLayout.class);
    target.cilSmallCategory = Utils.findRequiredViewAsType(source, R.id.cilSmallCategory, "field 'cilSmallCategory'", CommonInputLayout.class);
    target.cilBarcode = Utils.findRequiredViewAsType(source, R.id.cilBarcode, "field 'cilBarcode'", CommonInputLayout.class);
    target.cilMedicalInsuranceCode = Utils.findRequiredViewAsType(source, R.id.cilMedicalInsuranceCode, "field 'cilMedicalInsuranceCode'", CommonInputLayout.class);
    target.cilExternalCode = Utils.findRequiredViewAsType(source, R.id.cilExternalCode, "field 'cilExternalCode'", CommonInputLayout.class);
    target.cilApprovalNumber = Utils.findRequiredViewAsType(source, R.id.cilApprovalNumber, "field 'cilApprovalNumber'", CommonInputLayout.class);
    target.cilManufacturer = Utils.findRequiredViewAsType(source, R.id.cilManufacturer, "field 'cilManufacturer'", CommonInputLayout.class);
    target.cilStatus = Utils.findRequiredViewAsType(source, R.id.cilStatus, "field 'cilStatus'", CommonInputLayout.class);
    target.cilPackingUnit = Utils.findRequiredViewAsType(source, R.id.cilPackingUnit, "field 'cilPackingUnit'", CommonInputLayout.class);
    target.cilDisassembleZero = Utils.findRequiredViewAsType(source, R.id.cilDisassembleZero, "field 'cilDisassembleZero'", CommonInputLayout.class);
    target.cilDosage = Utils.findRequiredViewAsType(source, R.id.cilDosage, "field 'cilDosage'", CommonInputLayout.class);
    target.cilSpecification = Utils.findRequiredViewAsType(source, R.id.cilSpecification, "field 'cilSpecification'", CommonInputLayout.class);
    target.cilInventoryThreshold = Utils.findRequiredViewAsType(source, R.id.cilInventoryThreshold, "field 'cilInventoryThreshold'", CommonInputLayout.class);
    target.cilDosageType = Utils.findRequiredViewAsType(source, R.id.cilDosageType, "field 'cilDosageType'", CommonInputLayout.class);
    target.cilSingleDosage = Utils.findRequiredViewAsType(source, R.id.cilSingleDosage, "field 'cilSingleDosage'", CommonInputLayout.class);
    target.cilDirection = Utils.findRequiredViewAsType(source, R.id.cilDirection, "field 'cilDirection'", CommonInputLayout.class);
    target.cilOVPrice = Utils.findRequiredViewAsType(source, R.id.cilOVPrice, "field 'cilOVPrice'", CommonInputLayout.class);
    target.cilSalePrice = Utils.findRequiredViewAsType(source, R.id.cilSalePrice, "field 'cilSalePrice'", CommonInputLayout.class);
    target.cilPurchaseCost = Utils.findRequiredViewAsType(source, R.id.cilPurchaseCost, "field 'cilPurchaseCost'", CommonInputLayout.class);
    target.cilMedicalInsurancePrice = Utils.findRequiredViewAsType(source, R.id.cilMedicalInsurancePrice, "field 'cilMedicalInsurancePrice'", CommonInputLayout.class);
    target.cilMedicalInsuranceCategory = Utils.findRequiredViewAsType(source, R.id.cilMedicalInsuranceCategory, "field 'cilMedicalInsuranceCategory'", CommonInputLayout.class);
    target.cilLimitDrugUse = Utils.findRequiredViewAsType(source, R.id.cilLimitDrugUse, "field 'cilLimitDrugUse'", CommonInputLayout.class);
    target.cilSpecialOffer = Utils.findRequiredViewAsType(source, R.id.cilSpecialOffer, "field 'cilSpecialOffer'", CommonInputLayout.class);
    target.cilSummaryDescription = Utils.findRequiredViewAsType(source, R.id.cilSummaryDescription, "field 'cilSummaryDescription'", CommonInputLayout.class);
    // This is the only plain TextView binding; every other field is a CommonInputLayout.
    target.tvSummaryDescription = Utils.findRequiredViewAsType(source, R.id.tvSummaryDescription, "field 'tvSummaryDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears it before nulling the views, so the check above trips
    // on any second unbind().
    AddDrugNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order. A field added to the
    // constructor needs a matching line here.
    target.cilDrugName = null;
    target.cilPrescriptionName = null;
    target.cilPinYinCode = null;
    target.cilWuBiCode = null;
    target.cilCategory = null;
    target.cilSmallCategory = null;
    target.cilBarcode = null;
    target.cilMedicalInsuranceCode = null;
    target.cilExternalCode = null;
    target.cilApprovalNumber = null;
    target.cilManufacturer = null;
    target.cilStatus = null;
    target.cilPackingUnit = null;
    target.cilDisassembleZero = null;
    target.cilDosage = null;
    target.cilSpecification = null;
    target.cilInventoryThreshold = null;
    target.cilDosageType = null;
    target.cilSingleDosage = null;
    target.cilDirection = null;
    target.cilOVPrice = null;
    target.cilSalePrice = null;
    target.cilPurchaseCost = null;
    target.cilMedicalInsurancePrice = null;
    target.cilMedicalInsuranceCategory = null;
    target.cilLimitDrugUse = null;
    target.cilSpecialOffer = null;
    target.cilSummaryDescription = null;
    target.tvSummaryDescription = null;
  }
}
