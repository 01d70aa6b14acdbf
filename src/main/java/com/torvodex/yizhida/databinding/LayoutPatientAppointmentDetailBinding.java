/*
 * Gives typed access to the views of the layout_patient_appointment_detail layout, whose root is a
 * ScrollView: 26 LinearLayouts, two ListViews, one RecyclerView and 22 TextViews. The inflate
 * methods create the tree and pass it to bind, which can also be used on a tree inflated
 * elsewhere. Bind looks up all 51 ids one after another and builds the binding only after every
 * one is found, so each public field is non-null once an instance exists. The binding only holds
 * references into the view tree; this class sets no text, adapter or visibility on any of them.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * Binding for R.layout.layout_patient_appointment_detail: the root ScrollView and each of its views with an id.
 */
public final class LayoutPatientAppointmentDetailBinding implements ViewBinding {
  /**
   * Only the root is private; getRoot returns it typed as ScrollView, so callers can use
   * ScrollView methods on it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The llt fields are the LinearLayout containers; each is final and assigned once in the
   * constructor, so replacing a view in the tree later does not change what the field refers to.
   */
  @NonNull
  public final LinearLayout lltAllergyHistory;

  @NonNull
  public final LinearLayout lltAssistCheck;

  @NonNull
  public final LinearLayout lltConsumableItem;

  @NonNull
  public final LinearLayout lltEMRRemark;

  @NonNull
  public final LinearLayout lltExamination;

  @NonNull
  public final LinearLayout lltFamilyHistory;

  @NonNull
  public final LinearLayout lltMenstrualHistory;

  /**
   * A separate id from lltMenstrualHistory; the two are looked up independently, and the layout
   * must contain both, or bind throws.
   */
  @NonNull
  public final LinearLayout lltMenstrualHistory1;

  @NonNull
  public final LinearLayout lltPastHistory;

  @NonNull
  public final LinearLayout lltPersonalHistory;

  @NonNull
  public final LinearLayout lltTreatmentPlan;

  /**
   * From here through lltWanwenqiezhen the layout ids use underscores, for example llt_bianzheng;
   * the field names are their camelCase forms, so a search in the layout XML needs the underscored
   * id.
   */
  @NonNull
  public final LinearLayout lltBianzheng;

  @NonNull
  public final LinearLayout lltChiefComplaint;

  @NonNull
  public final LinearLayout lltChineseDrug;

  @NonNull
  public final LinearLayout lltChineseDrugItem;

  @NonNull
  public final LinearLayout lltDiagnosis;

  @NonNull
  public final LinearLayout lltDoctorAdvice;

  @NonNull
  public final LinearLayout lltFee;

  @NonNull
  public final LinearLayout lltFeeItem;

  @NonNull
  public final LinearLayout lltFollowUp;

  @NonNull
  public final LinearLayout lltInspection;

  @NonNull
  public final LinearLayout lltInspectionItem;

  @NonNull
  public final LinearLayout lltPrescription;

  @NonNull
  public final LinearLayout lltPresentHistory;

  @NonNull
  public final LinearLayout lltSigns;

  @NonNull
  public final LinearLayout lltWanwenqiezhen;

  /**
   * The binding hands over only the list widgets themselves; no adapter or layout manager is set
   * on them here.
   */
  @NonNull
  public final ListView lvConsumableItem;

  @NonNull
  public final ListView lvDrugUse;

  @NonNull
  public final RecyclerView rvSigns;

  /**
   * The tv fields are the TextViews; several share a name stem with a container above, such as
   * tvAllergyHistory and lltAllergyHistory, but the binding keeps no link between them, and each
   * is looked up on its own.
   */
  @NonNull
  public final TextView tvAllergyHistory;

  @NonNull
  public final TextView tvAssistCheck;

  @NonNull
  public final TextView tvConsumableItemAmount;

  @NonNull
  public final TextView tvEMRRemark;

  @NonNull
  public final TextView tvExamination;

  @NonNull
  public final TextView tvFamilyHistory;

  @NonNull
  public final TextView tvMenstrualHistory;

  @NonNull
  public final TextView tvMenstrualHistory1;

  @NonNull
  public final TextView tvPastHistory;

  @NonNull
  public final TextView tvPersonalHistory;

  @NonNull
  public final TextView tvTreatmentPlan;

  /**
   * As with the containers, the text views from here on come from underscored ids, for example
   * tv_western_drug_amount binds to tvWesternDrugAmount.
   */
  @NonNull
  public final TextView tvBianzheng;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final TextView tvChineseDrugAmount;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDoctorAdvice;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvInspectionItemAmount;

  @NonNull
  public final TextView tvPresentHistory;

  @NonNull
  public final TextView tvWanwenqiezhen;

  @NonNull
  public final TextView tvWesternDrugAmount;

  /**
   * Private and positional: bind passes the 51 views after the root in exactly this parameter
   * order, and because long runs of parameters share a type, swapping two of the same type still
   * compiles while wiring fields to the wrong views.
   */
  private LayoutPatientAppointmentDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout lltAllergyHistory,
      @NonNull LinearLayout lltAssistCheck,
      @NonNull LinearLayout lltConsumableItem,
      @NonNull LinearLayout lltEMRRemark,
      @NonNull LinearLayout lltExamination,
      @NonNull LinearLayout lltFamilyHistory,
      @NonNull LinearLayout lltMenstrualHistory,
      @NonNull LinearLayout lltMenstrualHistory1,
      @NonNull LinearLayout lltPastHistory,
      @NonNull LinearLayout lltPersonalHistory,
      @NonNull LinearLayout lltTreatmentPlan,
      @NonNull LinearLayout lltBianzheng,
      @NonNull LinearLayout lltChiefComplaint,
      @NonNull LinearLayout lltChineseDrug,
      @NonNull LinearLayout lltChineseDrugItem,
      @NonNull LinearLayout lltDiagnosis,
      @NonNull LinearLayout lltDoctorAdvice,
      @NonNull LinearLayout lltFee,
      @NonNull LinearLayout lltFeeItem,
      @NonNull LinearLayout lltFollowUp,
      @NonNull LinearLayout lltInspection,
      @NonNull LinearLayout lltInspectionItem,
      @NonNull LinearLayout lltPrescription,
      @NonNull LinearLayout lltPresentHistory,
      @NonNull LinearLayout lltSigns,
      @NonNull LinearLayout lltWanwenqiezhen,
      @NonNull ListView lvConsumableItem,
      @NonNull ListView lvDrugUse,
      @NonNull RecyclerView rvSigns,
      @NonNull TextView tvAllergyHistory,
      @NonNull TextView tvAssistCheck,
      @NonNull TextView tvConsumableItemAmount,
      @NonNull TextView tvEMRRemark,
      @NonNull TextView tvExamination,
      @NonNull TextView tvFamilyHistory,
      @NonNull TextView tvMenstrualHistory,
      @NonNull TextView tvMenstrualHistory1,
      @NonNull TextView tvPastHistory,
      @NonNull TextView tvPersonalHistory,
      @NonNull TextView tvTreatmentPlan,
      @NonNull TextView tvBianzheng,
      @NonNull TextView tvChiefComplaint,
      @NonNull TextView tvChineseDrugAmount,
      @NonNull TextView tvDiagnosis,
      @NonNull TextView tvDoctorAdvice,
      @NonNull TextView tvFeeAmount,
      @NonNull TextView tvFollowUp,
      @NonNull TextView tvInspectionItemAmount,
      @NonNull TextView tvPresentHistory,
      @NonNull TextView tvWanwenqiezhen,
      @NonNull TextView tvWesternDrugAmount) {
    // Each parameter is stored as given; no lookup or null check happens here, because bind has
    // already rejected any null.
    this.rootView = rootView;
    this.lltAllergyHistory = lltAllergyHistory;
    this.lltAssistCheck = lltAssistCheck;
    this.lltConsumableItem = lltConsumableItem;
    this.lltEMRRemark = lltEMRRemark;
    this.lltExamination = lltExamination;
    this.lltFamilyHistory = lltFamilyHistory;
    this.lltMenstrualHistory = lltMenstrualHistory;
    this.lltMenstrualHistory1 = lltMenstrualHistory1;
    this.lltPastHistory = lltPastHistory;
    this.lltPersonalHistory = lltPersonalHistory;
    this.lltTreatmentPlan = lltTreatmentPlan;
    this.lltBianzheng = lltBianzheng;
    this.lltChiefComplaint = lltChiefComplaint;
    this.lltChineseDrug = lltChineseDrug;
    this.lltChineseDrugItem = lltChineseDrugItem;
    this.lltDiagnosis = lltDiagnosis;
    this.lltDoctorAdvice = lltDoctorAdvice;
    this.lltFee = lltFee;
    this.lltFeeItem = lltFeeItem;
    this.lltFollowUp = lltFollowUp;
    this.lltInspection = lltInspection;
    this.lltInspectionItem = lltInspectionItem;
    this.lltPrescription = lltPrescription;
    this.lltPresentHistory = lltPresentHistory;
    this.lltSigns = lltSigns;
    this.lltWanwenqiezhen = lltWanwenqiezhen;
    this.lvConsumableItem = lvConsumableItem;
    this.lvDrugUse = lvDrugUse;
    this.rvSigns = rvSigns;
    this.tvAllergyHistory = tvAllergyHistory;
    this.tvAssistCheck = tvAssistCheck;
    this.tvConsumableItemAmount = tvConsumableItemAmount;
    this.tvEMRRemark = tvEMRRemark;
    this.tvExamination = tvExamination;
    this.tvFamilyHistory = tvFamilyHistory;
    this.tvMenstrualHistory = tvMenstrualHistory;
    this.tvMenstrualHistory1 = tvMenstrualHistory1;
    this.tvPastHistory = tvPastHistory;
    this.tvPersonalHistory = tvPersonalHistory;
    this.tvTreatmentPlan = tvTreatmentPlan;
    this.tvBianzheng = tvBianzheng;
    this.tvChiefComplaint = tvChiefComplaint;
    this.tvChineseDrugAmount = tvChineseDrugAmount;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDoctorAdvice = tvDoctorAdvice;
    this.tvFeeAmount = tvFeeAmount;
    this.tvFollowUp = tvFollowUp;
    this.tvInspectionItemAmount = tvInspectionItemAmount;
    this.tvPresentHistory = tvPresentHistory;
    this.tvWanwenqiezhen = tvWanwenqiezhen;
    this.tvWesternDrugAmount = tvWesternDrugAmount;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView; the object is the same one that was passed
   * to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatientAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatientAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested: the parent, if any, only
    // lets the inflater build fitting layout params for the root, and the explicit addView below
    // does the attaching, so bind always receives the ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.layout_patient_appointment_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatientAppointmentDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; it is declared outside the labelled block
    // so the error code after the block can still read it.
    int id;
    // Every failed lookup breaks out of this block, skipping the remaining lookups and the
    // constructor call; the block ends in a return, so falling through to the error code is
    // possible only by a break.
    missingId: {
      id = R.id.lltAllergyHistory;
      // ViewBindings.findChildViewById returns null when no view under rootView has this id; its
      // generic result is cast to the variable's type, so a view of another class under this id
      // fails with ClassCastException instead of being reported as missing.
      LinearLayout lltAllergyHistory = ViewBindings.findChildViewById(rootView, id);
      if (lltAllergyHistory == null) {
        break missingId;
      }

      id = R.id.lltAssistCheck;
      LinearLayout lltAssistCheck = ViewBindings.findChildViewById(rootView, id);
      if (lltAssistCheck == null) {
        break missingId;
      }

      id = R.id.lltConsumableItem;
      LinearLayout lltConsumableItem = ViewBindings.findChildViewById(rootView, id);
      if (lltConsumableItem == null) {
        break missingId;
      }

      id = R.id.lltEMRRemark;
      LinearLayout lltEMRRemark = ViewBindings.findChildViewById(rootView, id);
      if (lltEMRRemark == null) {
        break missingId;
      }

      id = R.id.lltExamination;
      LinearLayout lltExamination = ViewBindings.findChildViewById(rootView, id);
      if (lltExamination == null) {
        break missingId;
      }

      id = R.id.lltFamilyHistory;
      LinearLayout lltFamilyHistory = ViewBindings.findChildViewById(rootView, id);
      if (lltFamilyHistory == null) {
        break missingId;
      }

      id = R.id.lltMenstrualHistory;
      LinearLayout lltMenstrualHistory = ViewBindings.findChildViewById(rootView, id);
      if (lltMenstrualHistory == null) {
        break missingId;
      }

      // The suffixed id is checked right after the unsuffixed one; if both are absent, the message
      // names lltMenstrualHistory, as it is tried first.
      id = R.id.lltMenstrualHistory1;
      LinearLayout lltMenstrualHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (lltMenstrualHistory1 == null) {
        break missingId;
      }

      id = R.id.lltPastHistory;
      LinearLayout lltPastHistory = ViewBindings.findChildViewById(rootView, id);
      if (lltPastHistory == null) {
        break missingId;
      }

      id = R.id.lltPersonalHistory;
      LinearLayout lltPersonalHistory = ViewBindings.findChildViewById(rootView, id);
      if (lltPersonalHistory == null) {
        break missingId;
      }

      id = R.id.lltTreatmentPlan;
      LinearLayout lltTreatmentPlan = ViewBindings.findChildViewById(rootView, id);
      if (lltTreatmentPlan == null) {
        break missingId;
      }

      // Lookups switch to underscored ids here; the order decides which id the error names when
      // several are absent, so if both llt_bianzheng and tv_bianzheng were missing, the message
      // names llt_bianzheng, which is tried earlier.
      id = R.id.llt_bianzheng;
      LinearLayout lltBianzheng = ViewBindings.findChildViewById(rootView, id);
      if (lltBianzheng == null) {
        break missingId;
      }

      id = R.id.llt_chief_complaint;
      LinearLayout lltChiefComplaint = ViewBindings.findChildViewById(rootView, id);
      if (lltChiefComplaint == null) {
        break missingId;
      }

      id = R.id.llt_chinese_drug;
      LinearLayout lltChineseDrug = ViewBindings.findChildViewById(rootView, id);
      if (lltChineseDrug == null) {
        break missingId;
      }

      id = R.id.llt_chinese_drug_item;
      LinearLayout lltChineseDrugItem = ViewBindings.findChildViewById(rootView, id);
      if (lltChineseDrugItem == null) {
        break missingId;
      }

      id = R.id.llt_diagnosis;
      LinearLayout lltDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (lltDiagnosis == null) {
        break missingId;
      }

      id = R.id.llt_doctor_advice;
      LinearLayout lltDoctorAdvice = ViewBindings.findChildViewById(rootView, id);
      if (lltDoctorAdvice == null) {
        break missingId;
      }

      id = R.id.llt_fee;
      LinearLayout lltFee = ViewBindings.findChildViewById(rootView, id);
      if (lltFee == null) {
        break missingId;
      }

      id = R.id.llt_fee_item;
      LinearLayout lltFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (lltFeeItem == null) {
        break missingId;
      }

      id = R.id.llt_follow_up;
      LinearLayout lltFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (lltFollowUp == null) {
        break missingId;
      }

      id = R.id.llt_inspection;
      LinearLayout lltInspection = ViewBindings.findChildViewById(rootView, id);
      if (lltInspection == null) {
        break missingId;
      }

      id = R.id.llt_inspection_item;
      LinearLayout lltInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (lltInspectionItem == null) {
        break missingId;
      }

      id = R.id.llt_prescription;
      LinearLayout lltPrescription = ViewBindings.findChildViewById(rootView, id);
      if (lltPrescription == null) {
        break missingId;
      }

      id = R.id.llt_present_history;
      LinearLayout lltPresentHistory = ViewBindings.findChildViewById(rootView, id);
      if (lltPresentHistory == null) {
        break missingId;
      }

      id = R.id.llt_signs;
      LinearLayout lltSigns = ViewBindings.findChildViewById(rootView, id);
      if (lltSigns == null) {
        break missingId;
      }

      id = R.id.llt_wanwenqiezhen;
      LinearLayout lltWanwenqiezhen = ViewBindings.findChildViewById(rootView, id);
      if (lltWanwenqiezhen == null) {
        break missingId;
      }

      // lvConsumableItem keeps a camelCase id while lv_drug_use and rv_signs use underscores; the
      // id in the layout must match exactly, as there is no fallback lookup under another
      // spelling.
      id = R.id.lvConsumableItem;
      ListView lvConsumableItem = ViewBindings.findChildViewById(rootView, id);
      if (lvConsumableItem == null) {
        break missingId;
      }

      id = R.id.lv_drug_use;
      ListView lvDrugUse = ViewBindings.findChildViewById(rootView, id);
      if (lvDrugUse == null) {
        break missingId;
      }

      id = R.id.rv_signs;
      RecyclerView rvSigns = ViewBindings.findChildViewById(rootView, id);
      if (rvSigns == null) {
        break missingId;
      }

      // The text view lookups follow the containers and lists, so when a text view is reported
      // missing, all 29 container and list views before it were already found.
      id = R.id.tvAllergyHistory;
      TextView tvAllergyHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergyHistory == null) {
        break missingId;
      }

      id = R.id.tvAssistCheck;
      TextView tvAssistCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistCheck == null) {
        break missingId;
      }

      id = R.id.tvConsumableItemAmount;
      TextView tvConsumableItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumableItemAmount == null) {
        break missingId;
      }

      id = R.id.tvEMRRemark;
      TextView tvEMRRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvEMRRemark == null) {
        break missingId;
      }

      id = R.id.tvExamination;
      TextView tvExamination = ViewBindings.findChildViewById(rootView, id);
      if (tvExamination == null) {
        break missingId;
      }

      id = R.id.tvFamilyHistory;
      TextView tvFamilyHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyHistory == null) {
        break missingId;
      }

      id = R.id.tvMenstrualHistory;
      TextView tvMenstrualHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualHistory == null) {
        break missingId;
      }

      // Like its container, this view has its own id, separate from tvMenstrualHistory; a layout
      // holding only one of the pair fails here or at the earlier lookup.
      id = R.id.tvMenstrualHistory1;
      TextView tvMenstrualHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualHistory1 == null) {
        break missingId;
      }

      id = R.id.tvPastHistory;
      TextView tvPastHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPastHistory == null) {
        break missingId;
      }

      id = R.id.tvPersonalHistory;
      TextView tvPersonalHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalHistory == null) {
        break missingId;
      }

      id = R.id.tvTreatmentPlan;
      TextView tvTreatmentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentPlan == null) {
        break missingId;
      }

      id = R.id.tv_bianzheng;
      TextView tvBianzheng = ViewBindings.findChildViewById(rootView, id);
      if (tvBianzheng == null) {
        break missingId;
      }

      id = R.id.tv_chief_complaint;
      TextView tvChiefComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvChiefComplaint == null) {
        break missingId;
      }

      id = R.id.tv_chinese_drug_amount;
      TextView tvChineseDrugAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseDrugAmount == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis;
      TextView tvDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_doctor_advice;
      TextView tvDoctorAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorAdvice == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_follow_up;
      TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUp == null) {
        break missingId;
      }

      id = R.id.tv_inspection_item_amount;
      TextView tvInspectionItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_present_history;
      TextView tvPresentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentHistory == null) {
        break missingId;
      }

      id = R.id.tv_wanwenqiezhen;
      TextView tvWanwenqiezhen = ViewBindings.findChildViewById(rootView, id);
      if (tvWanwenqiezhen == null) {
        break missingId;
      }

      // Last of the 51 lookups; only when this one also succeeds does control reach the
      // constructor call.
      id = R.id.tv_western_drug_amount;
      TextView tvWesternDrugAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWesternDrugAmount == null) {
        break missingId;
      }

      // The cast to ScrollView is not checked at compile time; a tree whose root is another class
      // fails here with ClassCastException after all lookups have passed. The arguments follow the
      // constructor's parameter order one for one.
      return new LayoutPatientAppointmentDetailBinding((ScrollView) rootView,
          lltAllergyHistory,
          lltAssistCheck,
          lltConsumableItem,
          lltEMRRemark,
          lltExamination,
          lltFamilyHistory,
          lltMenstrualHistory,
          lltMenstrualHistory1,
          lltPastHistory,
          lltPersonalHistory,
          lltTreatmentPlan,
          lltBianzheng,
          lltChiefComplaint,
          lltChineseDrug,
          lltChineseDrugItem,
          lltDiagnosis,
          lltDoctorAdvice,
          lltFee,
          lltFeeItem,
          lltFollowUp,
          lltInspection,
          lltInspectionItem,
          lltPrescription,
          lltPresentHistory,
          lltSigns,
          lltWanwenqiezhen,
          lvConsumableItem,
          lvDrugUse,
          rvSigns,
          tvAllergyHistory,
          tvAssistCheck,
          tvConsumableItemAmount,
          tvEMRRemark,
          tvExamination,
          tvFamilyHistory,
          tvMenstrualHistory,
          tvMenstrualHistory1,
          tvPastHistory,
          tvPersonalHistory,
          tvTreatmentPlan,
          tvBianzheng,
          tvChiefComplaint,
          tvChineseDrugAmount,
          tvDiagnosis,
          tvDoctorAdvice,
          tvFeeAmount,
          tvFollowUp,
          tvInspectionItemAmount,
          tvPresentHistory,
          tvWanwenqiezhen,
          tvWesternDrugAmount);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, for example ending in id/tv_fee_amount when that lookup failed. It
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the id name in its message rather
    // than as a null binding, so callers never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
