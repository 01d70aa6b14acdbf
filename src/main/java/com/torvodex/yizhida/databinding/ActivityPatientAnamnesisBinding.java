/*
 * Wraps the views of the activity_patient_anamnesis layout in one object, so callers reach them as
 * typed final fields instead of repeated findViewById calls. Both inflate overloads build the view
 * tree from that layout and hand its root to bind. bind looks up every id the class needs, checks
 * each result, and wraps the common_info subtree in its own binding. It then passes everything to
 * the private constructor. Since bind is the only path to that constructor and returns only after
 * every lookup succeeds, a returned instance has every field set; one missing id instead ends in a
 * NullPointerException naming that id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.InterceptLinearLayout;

/**
 * Holds one final reference per required view, each assigned once in the constructor and never
 * reassigned. A caller that keeps this object therefore keeps every one of these views reachable,
 * even after the root is removed from its window.
 */
public final class ActivityPatientAnamnesisBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed RelativeLayout because bind casts the
   * view it receives to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding object that LayoutCommonPatientInfoBinding.bind returned for the view with
   * id common_info, not a View. The views inside that part are reached through that object's own
   * fields rather than from this class.
   */
  @NonNull
  public final LayoutCommonPatientInfoBinding commonInfo;

  /**
   * Field names are camelCase whatever style the layout id uses: the id ivBack stays ivBack and
   * the id iv_record becomes ivRecord. Renaming an id in the layout renames the field, and every
   * caller using the old name stops compiling.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout lltAllergyHistory;

  @NonNull
  public final LinearLayout lltAssistCheck;

  @NonNull
  public final LinearLayout lltBianzheng;

  @NonNull
  public final LinearLayout lltChiefComplaint;

  @NonNull
  public final LinearLayout lltChineseDrug;

  @NonNull
  public final LinearLayout lltChineseDrugItem;

  /**
   * Typed InterceptLinearLayout rather than LinearLayout, so the view with id lltConsumableItem in
   * the layout must be that class or a subclass of it. Any other type makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final InterceptLinearLayout lltConsumableItem;

  @NonNull
  public final LinearLayout lltDetail;

  @NonNull
  public final LinearLayout lltDiagnosis;

  @NonNull
  public final LinearLayout lltEMRRemark;

  @NonNull
  public final LinearLayout lltExamination;

  @NonNull
  public final LinearLayout lltFamilyHistory;

  @NonNull
  public final LinearLayout lltFee;

  @NonNull
  public final LinearLayout lltFeeItem;

  @NonNull
  public final LinearLayout lltInspection;

  @NonNull
  public final LinearLayout lltInspectionItem;

  @NonNull
  public final LinearLayout lltMenstrualHistory;

  /**
   * Backed by its own id, lltMenstrualHistory1, separate from lltMenstrualHistory. Both ids must
   * be present, and each field points at a different view.
   */
  @NonNull
  public final LinearLayout lltMenstrualHistory1;

  @NonNull
  public final LinearLayout lltPastHistory;

  @NonNull
  public final LinearLayout lltPatientInfo;

  @NonNull
  public final LinearLayout lltPaymentItem;

  @NonNull
  public final LinearLayout lltPaymentList;

  @NonNull
  public final LinearLayout lltPersonalHistory;

  /**
   * Like lltConsumableItem, this needs an InterceptLinearLayout under the id llt_prescription, or
   * bind fails on the cast.
   */
  @NonNull
  public final InterceptLinearLayout lltPrescription;

  @NonNull
  public final LinearLayout lltPresentHistory;

  @NonNull
  public final LinearLayout lltSigns;

  @NonNull
  public final LinearLayout lltTreatmentPlan;

  @NonNull
  public final LinearLayout lltWanwenqiezhen;

  /**
   * This field and lvDrugUse are plain ListView, while the photo and signs lists below are
   * RecyclerView. Code filling them must use the adapter type each widget accepts.
   */
  @NonNull
  public final ListView lvConsumableItem;

  @NonNull
  public final ListView lvDrugUse;

  @NonNull
  public final RelativeLayout rltNone;

  /**
   * This is one of five RecyclerView fields. Each one needs a layout manager and an adapter set by
   * the caller, because nothing here configures them.
   */
  @NonNull
  public final RecyclerView rvAssistCheckPhoto;

  @NonNull
  public final RecyclerView rvChiefComplaintPhoto;

  @NonNull
  public final RecyclerView rvExaminationPhoto;

  @NonNull
  public final RecyclerView rvPresentIllnessPhoto;

  @NonNull
  public final RecyclerView rvSigns;

  /**
   * Comes from the Material components library. The layout must declare this exact widget class
   * under tab_layout, or the typed lookup in bind fails.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAllergyHistory;

  @NonNull
  public final TextView tvAssistCheck;

  @NonNull
  public final TextView tvBianzheng;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final TextView tvChineseDirection;

  @NonNull
  public final TextView tvChineseDrugAmount;

  @NonNull
  public final TextView tvClinic;

  @NonNull
  public final TextView tvConsumableItemAmount;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvEMRRemark;

  @NonNull
  public final TextView tvExamination;

  @NonNull
  public final TextView tvFamilyHistory;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvFeeItem;

  @NonNull
  public final TextView tvFirstVisit;

  @NonNull
  public final TextView tvInspectionItemAmount;

  @NonNull
  public final TextView tvMenstrualHistory;

  @NonNull
  public final TextView tvMenstrualHistory1;

  @NonNull
  public final TextView tvPastHistory;

  @NonNull
  public final TextView tvPatientAge;

  @NonNull
  public final TextView tvPatientGender;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientPhone;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPersonalHistory;

  @NonNull
  public final TextView tvPresentHistory;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTreatmentPlan;

  @NonNull
  public final TextView tvWanwenqiezhen;

  @NonNull
  public final TextView tvWesternDrugAmount;

  /**
   * Private, so bind is the only way to create an instance. Arguments are taken positionally in
   * field order, and many neighbours share a type. Swapping two TextView or LinearLayout arguments
   * here or at the call in bind would still compile but would wire each field to the wrong view.
   */
  private ActivityPatientAnamnesisBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonPatientInfoBinding commonInfo, @NonNull ImageView ivBack,
      @NonNull ImageView ivRecord, @NonNull LinearLayout lltAllergyHistory,
      @NonNull LinearLayout lltAssistCheck, @NonNull LinearLayout lltBianzheng,
      @NonNull LinearLayout lltChiefComplaint, @NonNull LinearLayout lltChineseDrug,
      @NonNull LinearLayout lltChineseDrugItem,
      @NonNull InterceptLinearLayout lltConsumableItem, @NonNull LinearLayout lltDetail,
      @NonNull LinearLayout lltDiagnosis, @NonNull LinearLayout lltEMRRemark,
      @NonNull LinearLayout lltExamination, @NonNull LinearLayout lltFamilyHistory,
      @NonNull LinearLayout lltFee, @NonNull LinearLayout lltFeeItem,
      @NonNull LinearLayout lltInspection, @NonNull LinearLayout lltInspectionItem,
      @NonNull LinearLayout lltMenstrualHistory, @NonNull LinearLayout lltMenstrualHistory1,
      @NonNull LinearLayout lltPastHistory, @NonNull LinearLayout lltPatientInfo,
      @NonNull LinearLayout lltPaymentItem, @NonNull LinearLayout lltPaymentList,
      @NonNull LinearLayout lltPersonalHistory,
      @NonNull InterceptLinearLayout lltPrescription, @NonNull LinearLayout lltPresentHistory,
      @NonNull LinearLayout lltSigns, @NonNull LinearLayout lltTreatmentPlan,
      @NonNull LinearLayout lltWanwenqiezhen, @NonNull ListView lvConsumableItem,
      @NonNull ListView lvDrugUse, @NonNull RelativeLayout rltNone,
      @NonNull RecyclerView rvAssistCheckPhoto, @NonNull RecyclerView rvChiefComplaintPhoto,
      @NonNull RecyclerView rvExaminationPhoto, @NonNull RecyclerView rvPresentIllnessPhoto,
      @NonNull RecyclerView rvSigns, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAllergyHistory,
      @NonNull TextView tvAssistCheck, @NonNull TextView tvBianzheng,
      @NonNull TextView tvChiefComplaint, @NonNull TextView tvChineseDirection,
      @NonNull TextView tvChineseDrugAmount, @NonNull TextView tvClinic,
      @NonNull TextView tvConsumableItemAmount, @NonNull TextView tvDiagnosis,
      @NonNull TextView tvDoctor, @NonNull TextView tvEMRRemark,
      @NonNull TextView tvExamination, @NonNull TextView tvFamilyHistory,
      @NonNull TextView tvFeeAmount, @NonNull TextView tvFeeItem,
      @NonNull TextView tvFirstVisit, @NonNull TextView tvInspectionItemAmount,
      @NonNull TextView tvMenstrualHistory, @NonNull TextView tvMenstrualHistory1,
      @NonNull TextView tvPastHistory, @NonNull TextView tvPatientAge,
      @NonNull TextView tvPatientGender, @NonNull TextView tvPatientName,
      @NonNull TextView tvPatientPhone, @NonNull TextView tvPaymentAmount,
      @NonNull TextView tvPersonalHistory, @NonNull TextView tvPresentHistory,
      @NonNull TextView tvRight, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvTreatmentPlan,
      @NonNull TextView tvWanwenqiezhen, @NonNull TextView tvWesternDrugAmount) {
    // No null checks happen here. @NonNull is not enforced at run time, so the guarantee that
    // every field is set comes only from the checks in bind.
    this.rootView = rootView;
    this.commonInfo = commonInfo;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.lltAllergyHistory = lltAllergyHistory;
    this.lltAssistCheck = lltAssistCheck;
    this.lltBianzheng = lltBianzheng;
    this.lltChiefComplaint = lltChiefComplaint;
    this.lltChineseDrug = lltChineseDrug;
    this.lltChineseDrugItem = lltChineseDrugItem;
    this.lltConsumableItem = lltConsumableItem;
    this.lltDetail = lltDetail;
    this.lltDiagnosis = lltDiagnosis;
    this.lltEMRRemark = lltEMRRemark;
    this.lltExamination = lltExamination;
    this.lltFamilyHistory = lltFamilyHistory;
    this.lltFee = lltFee;
    this.lltFeeItem = lltFeeItem;
    this.lltInspection = lltInspection;
    this.lltInspectionItem = lltInspectionItem;
    this.lltMenstrualHistory = lltMenstrualHistory;
    this.lltMenstrualHistory1 = lltMenstrualHistory1;
    this.lltPastHistory = lltPastHistory;
    this.lltPatientInfo = lltPatientInfo;
    this.lltPaymentItem = lltPaymentItem;
    this.lltPaymentList = lltPaymentList;
    this.lltPersonalHistory = lltPersonalHistory;
    this.lltPrescription = lltPrescription;
    this.lltPresentHistory = lltPresentHistory;
    this.lltSigns = lltSigns;
    this.lltTreatmentPlan = lltTreatmentPlan;
    this.lltWanwenqiezhen = lltWanwenqiezhen;
    this.lvConsumableItem = lvConsumableItem;
    this.lvDrugUse = lvDrugUse;
    this.rltNone = rltNone;
    this.rvAssistCheckPhoto = rvAssistCheckPhoto;
    this.rvChiefComplaintPhoto = rvChiefComplaintPhoto;
    this.rvExaminationPhoto = rvExaminationPhoto;
    this.rvPresentIllnessPhoto = rvPresentIllnessPhoto;
    this.rvSigns = rvSigns;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvAllergyHistory = tvAllergyHistory;
    this.tvAssistCheck = tvAssistCheck;
    this.tvBianzheng = tvBianzheng;
    this.tvChiefComplaint = tvChiefComplaint;
    this.tvChineseDirection = tvChineseDirection;
    this.tvChineseDrugAmount = tvChineseDrugAmount;
    this.tvClinic = tvClinic;
    this.tvConsumableItemAmount = tvConsumableItemAmount;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDoctor = tvDoctor;
    this.tvEMRRemark = tvEMRRemark;
    this.tvExamination = tvExamination;
    this.tvFamilyHistory = tvFamilyHistory;
    this.tvFeeAmount = tvFeeAmount;
    this.tvFeeItem = tvFeeItem;
    this.tvFirstVisit = tvFirstVisit;
    this.tvInspectionItemAmount = tvInspectionItemAmount;
    this.tvMenstrualHistory = tvMenstrualHistory;
    this.tvMenstrualHistory1 = tvMenstrualHistory1;
    this.tvPastHistory = tvPastHistory;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientGender = tvPatientGender;
    this.tvPatientName = tvPatientName;
    this.tvPatientPhone = tvPatientPhone;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPersonalHistory = tvPersonalHistory;
    this.tvPresentHistory = tvPresentHistory;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTreatmentPlan = tvTreatmentPlan;
    this.tvWanwenqiezhen = tvWanwenqiezhen;
    this.tvWesternDrugAmount = tvWesternDrugAmount;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
   * RelativeLayout methods without a cast. This is the view to pass to setContentView or to add to
   * a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientAnamnesisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The root's layout_ attributes then cannot be resolved
    // against a parent, and the caller must attach the root itself, for example through
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientAnamnesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attachment. A non-null
    // parent still lets LayoutInflater build fitting LayoutParams for the root. Inflating with
    // attachment would make inflate return the parent instead of the new root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_patient_anamnesis, parent, false);
    // Attachment happens before bind. If bind then throws for a missing id, the new root has
    // already been added to parent. With a null parent this line fails with NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so every instance made through inflate passes the same checks as a
    // direct call to bind.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a RelativeLayout built
   * from activity_patient_anamnesis. A tree from another layout fails at its first missing id.
   */
  @NonNull
  public static ActivityPatientAnamnesisBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Each lookup writes its id into id before searching. On a break, id therefore holds the id
    // that failed. The return at the end of the block is the only normal exit, so leaving the
    // block always means a lookup failed. The label and the String variable both named missingId
    // can coexist because Java keeps labels in a separate namespace.
    missingId: {
      // Lookup order decides which id is reported when several are missing. If both common_info
      // and tv_time are absent, the message names common_info, because it is checked first and the
      // method stops there.
      id = R.id.common_info;
      View commonInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonInfo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws leaves this
      // method directly, not through the missing-view message below.
      LayoutCommonPatientInfoBinding binding_commonInfo = LayoutCommonPatientInfoBinding.bind(commonInfo);

      id = R.id.ivBack;
      // findChildViewById is generic, and its result takes the type of the variable it is assigned
      // to. A view that exists under this id but is not an ImageView fails with ClassCastException
      // here, not with the missing-view message.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.lltAllergyHistory;
      LinearLayout lltAllergyHistory = ViewBindings.findChildViewById(rootView, id);
      if (lltAllergyHistory == null) {
        break missingId;
      }

      id = R.id.lltAssistCheck;
      LinearLayout lltAssistCheck = ViewBindings.findChildViewById(rootView, id);
      if (lltAssistCheck == null) {
        break missingId;
      }

      // An example of the naming rule: the snake_case id llt_bianzheng becomes the field
      // lltBianzheng. The odd word is kept as it stands.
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

      id = R.id.lltConsumableItem;
      // The assignment target fixes the expected type as InterceptLinearLayout. A plain
      // LinearLayout under this id is found, but then fails the cast.
      InterceptLinearLayout lltConsumableItem = ViewBindings.findChildViewById(rootView, id);
      if (lltConsumableItem == null) {
        break missingId;
      }

      id = R.id.lltDetail;
      LinearLayout lltDetail = ViewBindings.findChildViewById(rootView, id);
      if (lltDetail == null) {
        break missingId;
      }

      id = R.id.llt_diagnosis;
      LinearLayout lltDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (lltDiagnosis == null) {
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

      id = R.id.lltMenstrualHistory;
      LinearLayout lltMenstrualHistory = ViewBindings.findChildViewById(rootView, id);
      if (lltMenstrualHistory == null) {
        break missingId;
      }

      // Checked on its own, right after lltMenstrualHistory. Either id missing stops the method at
      // its own lookup.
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

      id = R.id.lltPatientInfo;
      LinearLayout lltPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (lltPatientInfo == null) {
        break missingId;
      }

      id = R.id.llt_payment_item;
      LinearLayout lltPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (lltPaymentItem == null) {
        break missingId;
      }

      id = R.id.llt_payment_list;
      LinearLayout lltPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (lltPaymentList == null) {
        break missingId;
      }

      id = R.id.lltPersonalHistory;
      LinearLayout lltPersonalHistory = ViewBindings.findChildViewById(rootView, id);
      if (lltPersonalHistory == null) {
        break missingId;
      }

      id = R.id.llt_prescription;
      InterceptLinearLayout lltPrescription = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lltTreatmentPlan;
      LinearLayout lltTreatmentPlan = ViewBindings.findChildViewById(rootView, id);
      if (lltTreatmentPlan == null) {
        break missingId;
      }

      id = R.id.llt_wanwenqiezhen;
      LinearLayout lltWanwenqiezhen = ViewBindings.findChildViewById(rootView, id);
      if (lltWanwenqiezhen == null) {
        break missingId;
      }

      // Needs a ListView under lvConsumableItem. A RecyclerView with that id would fail the cast,
      // since the two widgets share no type below ViewGroup.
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

      id = R.id.rltNone;
      RelativeLayout rltNone = ViewBindings.findChildViewById(rootView, id);
      if (rltNone == null) {
        break missingId;
      }

      // The first of the RecyclerView lookups. These ids mix camelCase (rvAssistCheckPhoto) and
      // snake_case (rv_chief_complaint_photo), so error messages show whichever spelling the
      // layout uses.
      id = R.id.rvAssistCheckPhoto;
      RecyclerView rvAssistCheckPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistCheckPhoto == null) {
        break missingId;
      }

      id = R.id.rv_chief_complaint_photo;
      RecyclerView rvChiefComplaintPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvChiefComplaintPhoto == null) {
        break missingId;
      }

      id = R.id.rvExaminationPhoto;
      RecyclerView rvExaminationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvExaminationPhoto == null) {
        break missingId;
      }

      id = R.id.rv_present_illness_photo;
      RecyclerView rvPresentIllnessPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPresentIllnessPhoto == null) {
        break missingId;
      }

      id = R.id.rv_signs;
      RecyclerView rvSigns = ViewBindings.findChildViewById(rootView, id);
      if (rvSigns == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Needs the Material TabLayout class exactly, or a subclass of it, under tab_layout.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_chinese_direction;
      TextView tvChineseDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseDirection == null) {
        break missingId;
      }

      id = R.id.tv_chinese_drug_amount;
      TextView tvChineseDrugAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseDrugAmount == null) {
        break missingId;
      }

      id = R.id.tv_clinic;
      TextView tvClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvClinic == null) {
        break missingId;
      }

      id = R.id.tvConsumableItemAmount;
      TextView tvConsumableItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumableItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis;
      TextView tvDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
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

      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_item;
      TextView tvFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeItem == null) {
        break missingId;
      }

      id = R.id.tv_first_visit;
      TextView tvFirstVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstVisit == null) {
        break missingId;
      }

      id = R.id.tv_inspection_item_amount;
      TextView tvInspectionItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionItemAmount == null) {
        break missingId;
      }

      id = R.id.tvMenstrualHistory;
      TextView tvMenstrualHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualHistory == null) {
        break missingId;
      }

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

      id = R.id.tvPatientAge;
      TextView tvPatientAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAge == null) {
        break missingId;
      }

      id = R.id.tvPatientGender;
      TextView tvPatientGender = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientGender == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvPatientPhone;
      TextView tvPatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientPhone == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPersonalHistory;
      TextView tvPersonalHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalHistory == null) {
        break missingId;
      }

      id = R.id.tv_present_history;
      TextView tvPresentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentHistory == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTreatmentPlan;
      TextView tvTreatmentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentPlan == null) {
        break missingId;
      }

      id = R.id.tv_wanwenqiezhen;
      TextView tvWanwenqiezhen = ViewBindings.findChildViewById(rootView, id);
      if (tvWanwenqiezhen == null) {
        break missingId;
      }

      // The last check. Only when this lookup also succeeds does control reach the return and skip
      // the throw below.
      id = R.id.tv_western_drug_amount;
      TextView tvWesternDrugAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWesternDrugAmount == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup has passed. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, even when all child ids exist.
      // Arguments follow the constructor's field order exactly.
      return new ActivityPatientAnamnesisBinding((RelativeLayout) rootView, binding_commonInfo,
          ivBack, ivRecord, lltAllergyHistory, lltAssistCheck, lltBianzheng, lltChiefComplaint,
          lltChineseDrug, lltChineseDrugItem, lltConsumableItem, lltDetail, lltDiagnosis,
          lltEMRRemark, lltExamination, lltFamilyHistory, lltFee, lltFeeItem, lltInspection,
          lltInspectionItem, lltMenstrualHistory, lltMenstrualHistory1, lltPastHistory, lltPatientInfo,
          lltPaymentItem, lltPaymentList, lltPersonalHistory, lltPrescription, lltPresentHistory,
          lltSigns, lltTreatmentPlan, lltWanwenqiezhen, lvConsumableItem, lvDrugUse, rltNone,
          rvAssistCheckPhoto, rvChiefComplaintPhoto, rvExaminationPhoto, rvPresentIllnessPhoto,
          rvSigns, tabLayout, titleLayout, tvAllergyHistory, tvAssistCheck, tvBianzheng,
          tvChiefComplaint, tvChineseDirection, tvChineseDrugAmount, tvClinic, tvConsumableItemAmount,
          tvDiagnosis, tvDoctor, tvEMRRemark, tvExamination, tvFamilyHistory, tvFeeAmount, tvFeeItem,
          tvFirstVisit, tvInspectionItemAmount, tvMenstrualHistory, tvMenstrualHistory1, tvPastHistory,
          tvPatientAge, tvPatientGender, tvPatientName, tvPatientPhone, tvPaymentAmount,
          tvPersonalHistory, tvPresentHistory, tvRight, tvTime, tvTips, tvTitle, tvTreatmentPlan,
          tvWanwenqiezhen, tvWesternDrugAmount);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing tv_time yields
    // "Missing required view with ID: com.torvodex.yizhida:id/tv_time". The entry is the id as
    // written in the layout (tv_time), not the field name (tvTime).
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the failing lookup. The failure is a
    // NullPointerException, so code that wants to recover from a mismatched layout must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
