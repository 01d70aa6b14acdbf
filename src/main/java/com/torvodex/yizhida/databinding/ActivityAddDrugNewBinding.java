/*
 * Connects the add-drug screen's layout to typed view references so callers can reach each input
 * field without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind; both paths end in bind. Bind finds every
 * required child by id and builds the object only when all of them exist; otherwise it throws and
 * no instance is made. The result holds one root ScrollView, 28 CommonInputLayout fields and one
 * TextView, all final and set once.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CommonInputLayout;

public final class ActivityAddDrugNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same cast root view here and to
   * scrollview, so both refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and non-null once construction finishes, because bind calls
   * the constructor only after every lookup has found its view.
   */
  @NonNull
  public final CommonInputLayout cilApprovalNumber;

  @NonNull
  public final CommonInputLayout cilBarcode;

  @NonNull
  public final CommonInputLayout cilCategory;

  @NonNull
  public final CommonInputLayout cilDirection;

  @NonNull
  public final CommonInputLayout cilDisassembleZero;

  @NonNull
  public final CommonInputLayout cilDosage;

  @NonNull
  public final CommonInputLayout cilDosageType;

  @NonNull
  public final CommonInputLayout cilDrugName;

  @NonNull
  public final CommonInputLayout cilExternalCode;

  @NonNull
  public final CommonInputLayout cilInventoryThreshold;

  @NonNull
  public final CommonInputLayout cilLimitDrugUse;

  @NonNull
  public final CommonInputLayout cilManufacturer;

  @NonNull
  public final CommonInputLayout cilMedicalInsuranceCategory;

  @NonNull
  public final CommonInputLayout cilMedicalInsuranceCode;

  @NonNull
  public final CommonInputLayout cilMedicalInsurancePrice;

  @NonNull
  public final CommonInputLayout cilOVPrice;

  @NonNull
  public final CommonInputLayout cilPackingUnit;

  @NonNull
  public final CommonInputLayout cilPinYinCode;

  @NonNull
  public final CommonInputLayout cilPrescriptionName;

  @NonNull
  public final CommonInputLayout cilPurchaseCost;

  @NonNull
  public final CommonInputLayout cilSalePrice;

  @NonNull
  public final CommonInputLayout cilSingleDosage;

  @NonNull
  public final CommonInputLayout cilSmallCategory;

  @NonNull
  public final CommonInputLayout cilSpecialOffer;

  @NonNull
  public final CommonInputLayout cilSpecification;

  @NonNull
  public final CommonInputLayout cilStatus;

  @NonNull
  public final CommonInputLayout cilSummaryDescription;

  @NonNull
  public final CommonInputLayout cilWuBiCode;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is always the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollview;

  /**
   * The only plain TextView in the binding; its lookup runs last in bind, after the root cast.
   */
  @NonNull
  public final TextView tvSummaryDescription;

  /**
   * Private so that bind is the only path to an instance, which is what keeps the non-null
   * guarantee on every field.
   */
  private ActivityAddDrugNewBinding(@NonNull ScrollView rootView,
      @NonNull CommonInputLayout cilApprovalNumber, @NonNull CommonInputLayout cilBarcode,
      @NonNull CommonInputLayout cilCategory, @NonNull CommonInputLayout cilDirection,
      @NonNull CommonInputLayout cilDisassembleZero, @NonNull CommonInputLayout cilDosage,
      @NonNull CommonInputLayout cilDosageType, @NonNull CommonInputLayout cilDrugName,
      @NonNull CommonInputLayout cilExternalCode,
      @NonNull CommonInputLayout cilInventoryThreshold,
      @NonNull CommonInputLayout cilLimitDrugUse, @NonNull CommonInputLayout cilManufacturer,
      @NonNull CommonInputLayout cilMedicalInsuranceCategory,
      @NonNull CommonInputLayout cilMedicalInsuranceCode,
      @NonNull CommonInputLayout cilMedicalInsurancePrice, @NonNull CommonInputLayout cilOVPrice,
      @NonNull CommonInputLayout cilPackingUnit, @NonNull CommonInputLayout cilPinYinCode,
      @NonNull CommonInputLayout cilPrescriptionName,
      @NonNull CommonInputLayout cilPurchaseCost, @NonNull CommonInputLayout cilSalePrice,
      @NonNull CommonInputLayout cilSingleDosage, @NonNull CommonInputLayout cilSmallCategory,
      @NonNull CommonInputLayout cilSpecialOffer, @NonNull CommonInputLayout cilSpecification,
      @NonNull CommonInputLayout cilStatus, @NonNull CommonInputLayout cilSummaryDescription,
      @NonNull CommonInputLayout cilWuBiCode, @NonNull ScrollView scrollview,
      @NonNull TextView tvSummaryDescription) {
    // Plain stores with no checks; the constructor trusts bind to have rejected any missing view
    // already.
    this.rootView = rootView;
    this.cilApprovalNumber = cilApprovalNumber;
    this.cilBarcode = cilBarcode;
    this.cilCategory = cilCategory;
    this.cilDirection = cilDirection;
    this.cilDisassembleZero = cilDisassembleZero;
    this.cilDosage = cilDosage;
    this.cilDosageType = cilDosageType;
    this.cilDrugName = cilDrugName;
    this.cilExternalCode = cilExternalCode;
    this.cilInventoryThreshold = cilInventoryThreshold;
    this.cilLimitDrugUse = cilLimitDrugUse;
    this.cilManufacturer = cilManufacturer;
    this.cilMedicalInsuranceCategory = cilMedicalInsuranceCategory;
    this.cilMedicalInsuranceCode = cilMedicalInsuranceCode;
    this.cilMedicalInsurancePrice = cilMedicalInsurancePrice;
    this.cilOVPrice = cilOVPrice;
    this.cilPackingUnit = cilPackingUnit;
    this.cilPinYinCode = cilPinYinCode;
    this.cilPrescriptionName = cilPrescriptionName;
    this.cilPurchaseCost = cilPurchaseCost;
    this.cilSalePrice = cilSalePrice;
    this.cilSingleDosage = cilSingleDosage;
    this.cilSmallCategory = cilSmallCategory;
    this.cilSpecialOffer = cilSpecialOffer;
    this.cilSpecification = cilSpecification;
    this.cilStatus = cilStatus;
    this.cilSummaryDescription = cilSummaryDescription;
    this.cilWuBiCode = cilWuBiCode;
    this.scrollview = scrollview;
    this.tvSummaryDescription = tvSummaryDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDrugNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDrugNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false while still passing the parent, so the parent
    // can supply layout params; attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_add_drug_new, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView has run, the root view stays added to the parent even
    // though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityAddDrugNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the labelled block.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing id is ever
      // reported; for example, if both cilBarcode and cilStatus are absent, the error names
      // cilBarcode because its check comes second and breaks out first.
      id = R.id.cilApprovalNumber;
      CommonInputLayout cilApprovalNumber = ViewBindings.findChildViewById(rootView, id);
      if (cilApprovalNumber == null) {
        break missingId;
      }

      id = R.id.cilBarcode;
      CommonInputLayout cilBarcode = ViewBindings.findChildViewById(rootView, id);
      if (cilBarcode == null) {
        break missingId;
      }

      id = R.id.cilCategory;
      CommonInputLayout cilCategory = ViewBindings.findChildViewById(rootView, id);
      if (cilCategory == null) {
        break missingId;
      }

      id = R.id.cilDirection;
      CommonInputLayout cilDirection = ViewBindings.findChildViewById(rootView, id);
      if (cilDirection == null) {
        break missingId;
      }

      id = R.id.cilDisassembleZero;
      CommonInputLayout cilDisassembleZero = ViewBindings.findChildViewById(rootView, id);
      if (cilDisassembleZero == null) {
        break missingId;
      }

      id = R.id.cilDosage;
      CommonInputLayout cilDosage = ViewBindings.findChildViewById(rootView, id);
      if (cilDosage == null) {
        break missingId;
      }

      id = R.id.cilDosageType;
      CommonInputLayout cilDosageType = ViewBindings.findChildViewById(rootView, id);
      if (cilDosageType == null) {
        break missingId;
      }

      id = R.id.cilDrugName;
      CommonInputLayout cilDrugName = ViewBindings.findChildViewById(rootView, id);
      if (cilDrugName == null) {
        break missingId;
      }

      id = R.id.cilExternalCode;
      CommonInputLayout cilExternalCode = ViewBindings.findChildViewById(rootView, id);
      if (cilExternalCode == null) {
        break missingId;
      }

      id = R.id.cilInventoryThreshold;
      CommonInputLayout cilInventoryThreshold = ViewBindings.findChildViewById(rootView, id);
      if (cilInventoryThreshold == null) {
        break missingId;
      }

      id = R.id.cilLimitDrugUse;
      CommonInputLayout cilLimitDrugUse = ViewBindings.findChildViewById(rootView, id);
      if (cilLimitDrugUse == null) {
        break missingId;
      }

      id = R.id.cilManufacturer;
      CommonInputLayout cilManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (cilManufacturer == null) {
        break missingId;
      }

      id = R.id.cilMedicalInsuranceCategory;
      CommonInputLayout cilMedicalInsuranceCategory = ViewBindings.findChildViewById(rootView, id);
      if (cilMedicalInsuranceCategory == null) {
        break missingId;
      }

      id = R.id.cilMedicalInsuranceCode;
      CommonInputLayout cilMedicalInsuranceCode = ViewBindings.findChildViewById(rootView, id);
      if (cilMedicalInsuranceCode == null) {
        break missingId;
      }

      id = R.id.cilMedicalInsurancePrice;
      CommonInputLayout cilMedicalInsurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (cilMedicalInsurancePrice == null) {
        break missingId;
      }

      id = R.id.cilOVPrice;
      CommonInputLayout cilOVPrice = ViewBindings.findChildViewById(rootView, id);
      if (cilOVPrice == null) {
        break missingId;
      }

      id = R.id.cilPackingUnit;
      CommonInputLayout cilPackingUnit = ViewBindings.findChildViewById(rootView, id);
      if (cilPackingUnit == null) {
        break missingId;
      }

      id = R.id.cilPinYinCode;
      CommonInputLayout cilPinYinCode = ViewBindings.findChildViewById(rootView, id);
      if (cilPinYinCode == null) {
        break missingId;
      }

      id = R.id.cilPrescriptionName;
      CommonInputLayout cilPrescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (cilPrescriptionName == null) {
        break missingId;
      }

      id = R.id.cilPurchaseCost;
      CommonInputLayout cilPurchaseCost = ViewBindings.findChildViewById(rootView, id);
      if (cilPurchaseCost == null) {
        break missingId;
      }

      id = R.id.cilSalePrice;
      CommonInputLayout cilSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (cilSalePrice == null) {
        break missingId;
      }

      id = R.id.cilSingleDosage;
      CommonInputLayout cilSingleDosage = ViewBindings.findChildViewById(rootView, id);
      if (cilSingleDosage == null) {
        break missingId;
      }

      id = R.id.cilSmallCategory;
      CommonInputLayout cilSmallCategory = ViewBindings.findChildViewById(rootView, id);
      if (cilSmallCategory == null) {
        break missingId;
      }

      id = R.id.cilSpecialOffer;
      CommonInputLayout cilSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (cilSpecialOffer == null) {
        break missingId;
      }

      id = R.id.cilSpecification;
      CommonInputLayout cilSpecification = ViewBindings.findChildViewById(rootView, id);
      if (cilSpecification == null) {
        break missingId;
      }

      id = R.id.cilStatus;
      CommonInputLayout cilStatus = ViewBindings.findChildViewById(rootView, id);
      if (cilStatus == null) {
        break missingId;
      }

      id = R.id.cilSummaryDescription;
      CommonInputLayout cilSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (cilSummaryDescription == null) {
        break missingId;
      }

      id = R.id.cilWuBiCode;
      CommonInputLayout cilWuBiCode = ViewBindings.findChildViewById(rootView, id);
      if (cilWuBiCode == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ScrollView, and it happens
      // before the tvSummaryDescription check, so a wrong root type is reported that way rather
      // than as a missing view.
      ScrollView scrollview = (ScrollView) rootView;

      id = R.id.tvSummaryDescription;
      TextView tvSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDescription == null) {
        break missingId;
      }

      // The root is cast again and passed as rootView, while the earlier cast supplies scrollview,
      // so both constructor arguments are the same object.
      return new ActivityAddDrugNewBinding((ScrollView) rootView, cilApprovalNumber, cilBarcode,
          cilCategory, cilDirection, cilDisassembleZero, cilDosage, cilDosageType, cilDrugName,
          cilExternalCode, cilInventoryThreshold, cilLimitDrugUse, cilManufacturer,
          cilMedicalInsuranceCategory, cilMedicalInsuranceCode, cilMedicalInsurancePrice,
          cilOVPrice, cilPackingUnit, cilPinYinCode, cilPrescriptionName, cilPurchaseCost,
          cilSalePrice, cilSingleDosage, cilSmallCategory, cilSpecialOffer, cilSpecification,
          cilStatus, cilSummaryDescription, cilWuBiCode, scrollview, tvSummaryDescription);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into a readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException rather than a checked exception, so
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
