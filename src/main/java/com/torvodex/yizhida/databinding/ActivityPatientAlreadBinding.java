/*
 * Gives typed access to the views of the activity_patient_alread layout, so callers need no
 * findViewById lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and hands its root to bind, or they call bind on a view tree that is already inflated.
 * bind looks up each child id in a fixed order and leaves at the first one that is absent,
 * throwing an exception that names that id. Only when every lookup succeeds does it pass the views
 * to the private constructor, which stores them in final public fields that never change
 * afterwards. getRoot returns the layout's RelativeLayout root.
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
import com.torvodex.yizhida.view.YuanEditText;

/**
 * 已就诊
 */
public final class ActivityPatientAlreadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned through getRoot. bind casts the view it
   * receives to RelativeLayout before storing it here, so the layout's root element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a View but the binding object of the layout found under R.id.common_info. bind creates it
   * by calling LayoutCommonPatientInfoBinding.bind on that view, so the views inside it are
   * reached through this object and have no fields of their own here.
   */
  @NonNull
  public final LayoutCommonPatientInfoBinding commonInfo;

  /**
   * Each view field below is filled from the id that matches its name, turned from underscores
   * into camel case where the id uses them. For example, R.id.iv_record fills ivRecord, while
   * R.id.ivArrow keeps its name.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  /**
   * Filled from R.id.iv_record, so a search of the layout for ivRecord will not find the view; the
   * missing-view message would also name iv_record.
   */
  @NonNull
  public final ImageView ivRecord;

  /**
   * These LinearLayout fields mix both id styles: lltAllergyHistory comes from
   * R.id.lltAllergyHistory, but lltChiefComplaint comes from R.id.llt_chief_complaint.
   */
  @NonNull
  public final LinearLayout lltAllergyHistory;

  @NonNull
  public final LinearLayout lltAssistCheck;

  @NonNull
  public final LinearLayout lltChiefComplaint;

  @NonNull
  public final LinearLayout lltChineseDrug;

  @NonNull
  public final LinearLayout lltChineseDrugItem;

  /**
   * Typed InterceptLinearLayout rather than LinearLayout. The element under R.id.lltConsumableItem
   * must be that class or a subclass; otherwise bind fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final InterceptLinearLayout lltConsumableItem;

  @NonNull
  public final LinearLayout lltCoupon;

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
  public final LinearLayout lltFeeCoupon;

  @NonNull
  public final LinearLayout lltFeeItem;

  @NonNull
  public final LinearLayout lltInspection;

  @NonNull
  public final LinearLayout lltInspectionItem;

  @NonNull
  public final LinearLayout lltMenstrualHistory;

  /**
   * Has its own id, R.id.lltMenstrualHistory1, and is bound separately from lltMenstrualHistory;
   * the layout must contain both.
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
   * Like lltConsumableItem, typed InterceptLinearLayout, so the element under
   * R.id.llt_prescription must be of that class for bind to succeed.
   */
  @NonNull
  public final InterceptLinearLayout lltPrescription;

  @NonNull
  public final LinearLayout lltPresentHistory;

  @NonNull
  public final LinearLayout lltSigns;

  @NonNull
  public final LinearLayout lltTreatmentPlan;

  /**
   * ListView fields are bound as they are; no adapter is set here, so they show nothing until a
   * caller gives them one.
   */
  @NonNull
  public final ListView lvConsumableItem;

  @NonNull
  public final ListView lvDrugUse;

  @NonNull
  public final RelativeLayout rltNone;

  /**
   * The RecyclerView fields get no layout manager or adapter here. A caller must attach both
   * before any items appear.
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
   * Filled from R.id.t1 under the same required-view check as every other field.
   */
  @NonNull
  public final TextView t1;

  /**
   * Material TabLayout from R.id.tab_layout. No tabs are added here; it holds whatever tabs the
   * layout declares.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAllergyHistory;

  @NonNull
  public final TextView tvAssistCheck;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final TextView tvChineseDirection;

  @NonNull
  public final TextView tvChineseDrugAmount;

  @NonNull
  public final TextView tvConsumableItemAmount;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvEMRRemark;

  @NonNull
  public final TextView tvExamination;

  @NonNull
  public final TextView tvFamilyHistory;

  /**
   * Filled from R.id.tv_fee_amount. tvFeeCoupon, by contrast, comes from the camel-case id
   * R.id.tvFeeCoupon.
   */
  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvFeeCoupon;

  @NonNull
  public final TextView tvFeeItem;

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

  /**
   * Filled from R.id.tv_real_fee. Do not confuse it with tvtRealFee below, which differs by one
   * letter and points at a different view.
   */
  @NonNull
  public final TextView tvRealFee;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTreatmentPlan;

  @NonNull
  public final TextView tvWesternDrugAmount;

  /**
   * Filled from R.id.tvtRealFee, a different view from tvRealFee, which comes from
   * R.id.tv_real_fee.
   */
  @NonNull
  public final TextView tvtRealFee;

  /**
   * Typed YuanEditText. The element under R.id.yetCoupon must be that class or a subclass, or bind
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public final YuanEditText yetCoupon;

  /**
   * Private, so instances come only from bind, which checks each argument for null before the
   * call. The parameter order must match the argument list at the end of bind exactly. Many
   * neighbouring parameters share a type, so swapping two would still compile but bind the wrong
   * views.
   */
  private ActivityPatientAlreadBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonPatientInfoBinding commonInfo, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ImageView ivHelp, @NonNull ImageView ivRecord,
      @NonNull LinearLayout lltAllergyHistory, @NonNull LinearLayout lltAssistCheck,
      @NonNull LinearLayout lltChiefComplaint, @NonNull LinearLayout lltChineseDrug,
      @NonNull LinearLayout lltChineseDrugItem,
      @NonNull InterceptLinearLayout lltConsumableItem, @NonNull LinearLayout lltCoupon,
      @NonNull LinearLayout lltDetail, @NonNull LinearLayout lltDiagnosis,
      @NonNull LinearLayout lltEMRRemark, @NonNull LinearLayout lltExamination,
      @NonNull LinearLayout lltFamilyHistory, @NonNull LinearLayout lltFee,
      @NonNull LinearLayout lltFeeCoupon, @NonNull LinearLayout lltFeeItem,
      @NonNull LinearLayout lltInspection, @NonNull LinearLayout lltInspectionItem,
      @NonNull LinearLayout lltMenstrualHistory, @NonNull LinearLayout lltMenstrualHistory1,
      @NonNull LinearLayout lltPastHistory, @NonNull LinearLayout lltPatientInfo,
      @NonNull LinearLayout lltPaymentItem, @NonNull LinearLayout lltPaymentList,
      @NonNull LinearLayout lltPersonalHistory, @NonNull InterceptLinearLayout lltPrescription,
      @NonNull LinearLayout lltPresentHistory, @NonNull LinearLayout lltSigns,
      @NonNull LinearLayout lltTreatmentPlan, @NonNull ListView lvConsumableItem,
      @NonNull ListView lvDrugUse, @NonNull RelativeLayout rltNone,
      @NonNull RecyclerView rvAssistCheckPhoto, @NonNull RecyclerView rvChiefComplaintPhoto,
      @NonNull RecyclerView rvExaminationPhoto, @NonNull RecyclerView rvPresentIllnessPhoto,
      @NonNull RecyclerView rvSigns, @NonNull TextView t1, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tv2,
      @NonNull TextView tvAllergyHistory, @NonNull TextView tvAssistCheck,
      @NonNull TextView tvChiefComplaint, @NonNull TextView tvChineseDirection,
      @NonNull TextView tvChineseDrugAmount, @NonNull TextView tvConsumableItemAmount,
      @NonNull TextView tvDiagnosis, @NonNull TextView tvEMRRemark,
      @NonNull TextView tvExamination, @NonNull TextView tvFamilyHistory,
      @NonNull TextView tvFeeAmount, @NonNull TextView tvFeeCoupon, @NonNull TextView tvFeeItem,
      @NonNull TextView tvInspectionItemAmount, @NonNull TextView tvMenstrualHistory,
      @NonNull TextView tvMenstrualHistory1, @NonNull TextView tvPastHistory,
      @NonNull TextView tvPatientAge, @NonNull TextView tvPatientGender,
      @NonNull TextView tvPatientName, @NonNull TextView tvPatientPhone,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvPersonalHistory,
      @NonNull TextView tvPresentHistory, @NonNull TextView tvRealFee, @NonNull TextView tvRight,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvTreatmentPlan,
      @NonNull TextView tvWesternDrugAmount, @NonNull TextView tvtRealFee,
      @NonNull YuanEditText yetCoupon) {
    // Each field is final and set once here, so an instance never changes which views it refers
    // to.
    this.rootView = rootView;
    this.commonInfo = commonInfo;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivRecord = ivRecord;
    this.lltAllergyHistory = lltAllergyHistory;
    this.lltAssistCheck = lltAssistCheck;
    this.lltChiefComplaint = lltChiefComplaint;
    this.lltChineseDrug = lltChineseDrug;
    this.lltChineseDrugItem = lltChineseDrugItem;
    this.lltConsumableItem = lltConsumableItem;
    this.lltCoupon = lltCoupon;
    this.lltDetail = lltDetail;
    this.lltDiagnosis = lltDiagnosis;
    this.lltEMRRemark = lltEMRRemark;
    this.lltExamination = lltExamination;
    this.lltFamilyHistory = lltFamilyHistory;
    this.lltFee = lltFee;
    this.lltFeeCoupon = lltFeeCoupon;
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
    this.lvConsumableItem = lvConsumableItem;
    this.lvDrugUse = lvDrugUse;
    this.rltNone = rltNone;
    this.rvAssistCheckPhoto = rvAssistCheckPhoto;
    this.rvChiefComplaintPhoto = rvChiefComplaintPhoto;
    this.rvExaminationPhoto = rvExaminationPhoto;
    this.rvPresentIllnessPhoto = rvPresentIllnessPhoto;
    this.rvSigns = rvSigns;
    this.t1 = t1;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tv2 = tv2;
    this.tvAllergyHistory = tvAllergyHistory;
    this.tvAssistCheck = tvAssistCheck;
    this.tvChiefComplaint = tvChiefComplaint;
    this.tvChineseDirection = tvChineseDirection;
    this.tvChineseDrugAmount = tvChineseDrugAmount;
    this.tvConsumableItemAmount = tvConsumableItemAmount;
    this.tvDiagnosis = tvDiagnosis;
    this.tvEMRRemark = tvEMRRemark;
    this.tvExamination = tvExamination;
    this.tvFamilyHistory = tvFamilyHistory;
    this.tvFeeAmount = tvFeeAmount;
    this.tvFeeCoupon = tvFeeCoupon;
    this.tvFeeItem = tvFeeItem;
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
    this.tvRealFee = tvRealFee;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTreatmentPlan = tvTreatmentPlan;
    this.tvWesternDrugAmount = tvWesternDrugAmount;
    this.tvtRealFee = tvtRealFee;
    this.yetCoupon = yetCoupon;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root as a
   * RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The returned root has no parent yet, so the caller
   * must add getRoot to a window or view group itself.
   */
  @NonNull
  public static ActivityPatientAlreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_patient_alread and binds it. When attachToParent is true, parent
   * must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityPatientAlreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching. That way inflate returns the layout's
    // own root rather than the parent, and a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_patient_alread, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate, so the view passed to bind is the layout
      // root whether or not it is attached.
      parent.addView(root);
    }
    // bind throws if any required child is missing, so a layout lacking one of the ids fails on
    // its first inflate rather than later when a field is used.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. Before each search, the id being looked up
   * is stored in id, so when a break leaves the labelled block, id names the view that was not
   * found. Lookups run in field order, so with ivBack and tvTitle both missing, only ivBack is
   * reported.
   */
  @NonNull
  public static ActivityPatientAlreadBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its id.
    int id;
    // Labelled block used as a forward jump. break missingId skips the constructor call and lands
    // on the throw after the block. Control never falls out of the block's end, because the block
    // finishes with a return.
    missingId: {
      id = R.id.common_info;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. It returns null when rootView is not a ViewGroup or no descendant has the id.
      View commonInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonInfo == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the remaining lookups
      // run.
      LayoutCommonPatientInfoBinding binding_commonInfo = LayoutCommonPatientInfoBinding.bind(commonInfo);

      // findChildViewById is generic, so the view's type comes from the assignment target. A view
      // of a different class under this id throws ClassCastException here instead of returning
      // null.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      // The id used is R.id.iv_record, so a missing view here is reported by that name, not by the
      // field name.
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

      // Underscore ids such as R.id.llt_chief_complaint still fill camel-case fields; only the id
      // reaches the error message.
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

      // The assignment casts to InterceptLinearLayout. A plain LinearLayout under this id would
      // throw ClassCastException, not break to the missing-view path.
      id = R.id.lltConsumableItem;
      InterceptLinearLayout lltConsumableItem = ViewBindings.findChildViewById(rootView, id);
      if (lltConsumableItem == null) {
        break missingId;
      }

      id = R.id.llt_coupon;
      LinearLayout lltCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lltCoupon == null) {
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

      id = R.id.llt_fee_coupon;
      LinearLayout lltFeeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lltFeeCoupon == null) {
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

      // Looked up by its own id, so finding lltMenstrualHistory above does not satisfy this check.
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

      // Same cast rule as lltConsumableItem: the view under R.id.llt_prescription must be an
      // InterceptLinearLayout.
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

      // The four photo RecyclerViews and rvSigns are checked one after another. Removing any one
      // from the layout stops bind at that id.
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

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      // The view under R.id.tab_layout must be a Material TabLayout, or the cast at this
      // assignment fails.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      // Ids in this stretch switch back and forth between underscore and camel-case forms; the
      // field name follows whichever form the id uses.
      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvFeeCoupon;
      TextView tvFeeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeCoupon == null) {
        break missingId;
      }

      id = R.id.tv_fee_item;
      TextView tvFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeItem == null) {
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

      // R.id.tv_real_fee is looked up here, and R.id.tvtRealFee further down; both must be present
      // for bind to succeed.
      id = R.id.tv_real_fee;
      TextView tvRealFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFee == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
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

      id = R.id.tv_western_drug_amount;
      TextView tvWesternDrugAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWesternDrugAmount == null) {
        break missingId;
      }

      // Separate from the tv_real_fee lookup above, even though the field names differ by only one
      // letter.
      id = R.id.tvtRealFee;
      TextView tvtRealFee = ViewBindings.findChildViewById(rootView, id);
      if (tvtRealFee == null) {
        break missingId;
      }

      // Last lookup. The constructor below is reached only when this check and every earlier one
      // have passed.
      id = R.id.yetCoupon;
      YuanEditText yetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (yetCoupon == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. A root of another class
      // that holds every child throws ClassCastException here instead of the missing-view
      // exception. Arguments follow the constructor's parameter order.
      return new ActivityPatientAlreadBinding((RelativeLayout) rootView, binding_commonInfo, ivArrow,
          ivBack, ivHelp, ivRecord, lltAllergyHistory, lltAssistCheck, lltChiefComplaint,
          lltChineseDrug, lltChineseDrugItem, lltConsumableItem, lltCoupon, lltDetail,
          lltDiagnosis, lltEMRRemark, lltExamination, lltFamilyHistory, lltFee, lltFeeCoupon,
          lltFeeItem, lltInspection, lltInspectionItem, lltMenstrualHistory, lltMenstrualHistory1,
          lltPastHistory, lltPatientInfo, lltPaymentItem, lltPaymentList, lltPersonalHistory,
          lltPrescription, lltPresentHistory, lltSigns, lltTreatmentPlan, lvConsumableItem,
          lvDrugUse, rltNone, rvAssistCheckPhoto, rvChiefComplaintPhoto, rvExaminationPhoto,
          rvPresentIllnessPhoto, rvSigns, t1, tabLayout, titleLayout, tv2, tvAllergyHistory,
          tvAssistCheck, tvChiefComplaint, tvChineseDirection, tvChineseDrugAmount,
          tvConsumableItemAmount, tvDiagnosis, tvEMRRemark, tvExamination, tvFamilyHistory,
          tvFeeAmount, tvFeeCoupon, tvFeeItem, tvInspectionItemAmount, tvMenstrualHistory,
          tvMenstrualHistory1, tvPastHistory, tvPatientAge, tvPatientGender, tvPatientName,
          tvPatientPhone, tvPaymentAmount, tvPersonalHistory, tvPresentHistory, tvRealFee, tvRight,
          tvTips, tvTitle, tvTreatmentPlan, tvWesternDrugAmount, tvtRealFee, yetCoupon);
    }
    // Reached only through a break, when id still holds the id whose lookup failed.
    // getResourceName returns the package:type/entry form; for example, a missing ivHelp gives
    // com.torvodex.yizhida:id/ivHelp.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance. The
    // message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
