/*
 * Binds the clinic settings screen, a ScrollView root, to 29 typed view fields: eight image views,
 * eleven relative layouts, two SwitchButton controls and eight text views. Both inflate overloads
 * build R.layout.activity_clinic_setting and pass the root to bind. bind resolves every child by
 * id, in the same order the fields are declared, and then calls the private constructor. Because
 * bind throws on the first missing id, a constructed instance has no null field.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.switchbtn.SwitchButton;

public final class ActivityClinicSettingBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot; its ScrollView type matches the cast done in
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The seven numbered image views use field names identical to their ids. Starting with a capital
   * letter, they come before every lowercase field in both declaration and lookup order.
   */
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final ImageView ImageView02;

  @NonNull
  public final ImageView ImageView03;

  @NonNull
  public final ImageView ImageView04;

  @NonNull
  public final ImageView ImageView05;

  @NonNull
  public final ImageView ImageView06;

  @NonNull
  public final ImageView ImageView07;

  /**
   * ivReview, tvReview, switchBillNotification and switchReviewNotification have camelCase ids,
   * while the layouts and all other text views use snake_case ids, so a field name does not always
   * show the id spelling.
   */
  @NonNull
  public final ImageView ivReview;

  /**
   * Of the eleven RelativeLayout fields, seven share a suffix with a TextView field.
   * rltClinicBillNotification, rltInspectionItem, rltSetupCharge and rltSuppliersManage have no
   * TextView with the same suffix.
   */
  @NonNull
  public final RelativeLayout rltChargeMethod;

  @NonNull
  public final RelativeLayout rltClinicBillNotification;

  @NonNull
  public final RelativeLayout rltDisplayModule;

  @NonNull
  public final RelativeLayout rltDrugAudit;

  @NonNull
  public final RelativeLayout rltEmployeeSetting;

  @NonNull
  public final RelativeLayout rltGuidePatientCallMode;

  @NonNull
  public final RelativeLayout rltInspectionItem;

  @NonNull
  public final RelativeLayout rltPricePolicy;

  @NonNull
  public final RelativeLayout rltRequiredModule;

  @NonNull
  public final RelativeLayout rltSetupCharge;

  @NonNull
  public final RelativeLayout rltSuppliersManage;

  /**
   * Both SwitchButton fields are resolved by bind like every other view, after all eleven layouts
   * and before the eight text views.
   */
  @NonNull
  public final SwitchButton switchBillNotification;

  @NonNull
  public final SwitchButton switchReviewNotification;

  @NonNull
  public final TextView tvChargeMethod;

  @NonNull
  public final TextView tvDisplayModule;

  @NonNull
  public final TextView tvDrugAudit;

  @NonNull
  public final TextView tvEmployeeSetting;

  @NonNull
  public final TextView tvGuidePatientCallMode;

  @NonNull
  public final TextView tvPricePolicy;

  @NonNull
  public final TextView tvRequiredModule;

  @NonNull
  public final TextView tvReview;

  /**
   * Arguments are positional and many share a type, so swapping two same-typed views compiles yet
   * binds the wrong fields. Only bind calls this, and only after all 29 lookups succeed.
   */
  private ActivityClinicSettingBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ImageView01, @NonNull ImageView ImageView02,
      @NonNull ImageView ImageView03, @NonNull ImageView ImageView04,
      @NonNull ImageView ImageView05, @NonNull ImageView ImageView06,
      @NonNull ImageView ImageView07, @NonNull ImageView ivReview,
      @NonNull RelativeLayout rltChargeMethod, @NonNull RelativeLayout rltClinicBillNotification,
      @NonNull RelativeLayout rltDisplayModule, @NonNull RelativeLayout rltDrugAudit,
      @NonNull RelativeLayout rltEmployeeSetting, @NonNull RelativeLayout rltGuidePatientCallMode,
      @NonNull RelativeLayout rltInspectionItem, @NonNull RelativeLayout rltPricePolicy,
      @NonNull RelativeLayout rltRequiredModule, @NonNull RelativeLayout rltSetupCharge,
      @NonNull RelativeLayout rltSuppliersManage, @NonNull SwitchButton switchBillNotification,
      @NonNull SwitchButton switchReviewNotification, @NonNull TextView tvChargeMethod,
      @NonNull TextView tvDisplayModule, @NonNull TextView tvDrugAudit,
      @NonNull TextView tvEmployeeSetting, @NonNull TextView tvGuidePatientCallMode,
      @NonNull TextView tvPricePolicy, @NonNull TextView tvRequiredModule,
      @NonNull TextView tvReview) {
    // Every parameter is stored unchanged; nothing is checked again here because bind has already
    // rejected nulls.
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.ImageView02 = ImageView02;
    this.ImageView03 = ImageView03;
    this.ImageView04 = ImageView04;
    this.ImageView05 = ImageView05;
    this.ImageView06 = ImageView06;
    this.ImageView07 = ImageView07;
    this.ivReview = ivReview;
    this.rltChargeMethod = rltChargeMethod;
    this.rltClinicBillNotification = rltClinicBillNotification;
    this.rltDisplayModule = rltDisplayModule;
    this.rltDrugAudit = rltDrugAudit;
    this.rltEmployeeSetting = rltEmployeeSetting;
    this.rltGuidePatientCallMode = rltGuidePatientCallMode;
    this.rltInspectionItem = rltInspectionItem;
    this.rltPricePolicy = rltPricePolicy;
    this.rltRequiredModule = rltRequiredModule;
    this.rltSetupCharge = rltSetupCharge;
    this.rltSuppliersManage = rltSuppliersManage;
    this.switchBillNotification = switchBillNotification;
    this.switchReviewNotification = switchReviewNotification;
    this.tvChargeMethod = tvChargeMethod;
    this.tvDisplayModule = tvDisplayModule;
    this.tvDrugAudit = tvDrugAudit;
    this.tvEmployeeSetting = tvEmployeeSetting;
    this.tvGuidePatientCallMode = tvGuidePatientCallMode;
    this.tvPricePolicy = tvPricePolicy;
    this.tvRequiredModule = tvRequiredModule;
    this.tvReview = tvReview;
  }

  /**
   * Declared with the ScrollView return type, narrowing ViewBinding's View, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClinicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation creates the root without container layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClinicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_clinic_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClinicSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // The 29 lookups follow field declaration order and stop at the first null, and id keeps the
    // last id searched. If both rlt_drug_audit and tvReview are absent, only rlt_drug_audit is
    // reported.
    missingId: {
      id = R.id.ImageView01;
      // The generic result is cast to the local's type on assignment, so a view with the right id
      // but a different class throws ClassCastException instead of being reported as missing.
      ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.ImageView02;
      ImageView ImageView02 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView02 == null) {
        break missingId;
      }

      id = R.id.ImageView03;
      ImageView ImageView03 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView03 == null) {
        break missingId;
      }

      id = R.id.ImageView04;
      ImageView ImageView04 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView04 == null) {
        break missingId;
      }

      id = R.id.ImageView05;
      ImageView ImageView05 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView05 == null) {
        break missingId;
      }

      id = R.id.ImageView06;
      ImageView ImageView06 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView06 == null) {
        break missingId;
      }

      id = R.id.ImageView07;
      ImageView ImageView07 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView07 == null) {
        break missingId;
      }

      // ivReview ends the image group and is the only image view whose id is not numbered.
      id = R.id.ivReview;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      // From here the eleven RelativeLayouts are looked up in alphabetical field order,
      // rlt_charge_method through rlt_suppliers_manage.
      id = R.id.rlt_charge_method;
      RelativeLayout rltChargeMethod = ViewBindings.findChildViewById(rootView, id);
      if (rltChargeMethod == null) {
        break missingId;
      }

      id = R.id.rlt_clinic_bill_notification;
      RelativeLayout rltClinicBillNotification = ViewBindings.findChildViewById(rootView, id);
      if (rltClinicBillNotification == null) {
        break missingId;
      }

      id = R.id.rlt_display_module;
      RelativeLayout rltDisplayModule = ViewBindings.findChildViewById(rootView, id);
      if (rltDisplayModule == null) {
        break missingId;
      }

      id = R.id.rlt_drug_audit;
      RelativeLayout rltDrugAudit = ViewBindings.findChildViewById(rootView, id);
      if (rltDrugAudit == null) {
        break missingId;
      }

      id = R.id.rlt_employee_setting;
      RelativeLayout rltEmployeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rltEmployeeSetting == null) {
        break missingId;
      }

      id = R.id.rlt_guide_patient_call_mode;
      RelativeLayout rltGuidePatientCallMode = ViewBindings.findChildViewById(rootView, id);
      if (rltGuidePatientCallMode == null) {
        break missingId;
      }

      id = R.id.rlt_inspection_item;
      RelativeLayout rltInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (rltInspectionItem == null) {
        break missingId;
      }

      id = R.id.rlt_price_policy;
      RelativeLayout rltPricePolicy = ViewBindings.findChildViewById(rootView, id);
      if (rltPricePolicy == null) {
        break missingId;
      }

      id = R.id.rlt_required_module;
      RelativeLayout rltRequiredModule = ViewBindings.findChildViewById(rootView, id);
      if (rltRequiredModule == null) {
        break missingId;
      }

      id = R.id.rlt_setup_charge;
      RelativeLayout rltSetupCharge = ViewBindings.findChildViewById(rootView, id);
      if (rltSetupCharge == null) {
        break missingId;
      }

      id = R.id.rlt_suppliers_manage;
      RelativeLayout rltSuppliersManage = ViewBindings.findChildViewById(rootView, id);
      if (rltSuppliersManage == null) {
        break missingId;
      }

      id = R.id.switchBillNotification;
      SwitchButton switchBillNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchBillNotification == null) {
        break missingId;
      }

      id = R.id.switchReviewNotification;
      SwitchButton switchReviewNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchReviewNotification == null) {
        break missingId;
      }

      // Text view lookups come last; tv_charge_method through tv_required_module use snake_case
      // ids and only tvReview differs.
      id = R.id.tv_charge_method;
      TextView tvChargeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeMethod == null) {
        break missingId;
      }

      id = R.id.tv_display_module;
      TextView tvDisplayModule = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayModule == null) {
        break missingId;
      }

      id = R.id.tv_drug_audit;
      TextView tvDrugAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugAudit == null) {
        break missingId;
      }

      id = R.id.tv_employee_setting;
      TextView tvEmployeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeSetting == null) {
        break missingId;
      }

      id = R.id.tv_guide_patient_call_mode;
      TextView tvGuidePatientCallMode = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePatientCallMode == null) {
        break missingId;
      }

      id = R.id.tv_price_policy;
      TextView tvPricePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePolicy == null) {
        break missingId;
      }

      id = R.id.tv_required_module;
      TextView tvRequiredModule = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredModule == null) {
        break missingId;
      }

      // tvReview is the last lookup, so reaching the return below means all 29 views were found.
      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a ScrollView; a different root class
      // throws ClassCastException here even though every child was found.
      return new ActivityClinicSettingBinding((ScrollView) rootView, ImageView01, ImageView02,
          ImageView03, ImageView04, ImageView05, ImageView06, ImageView07, ivReview, rltChargeMethod,
          rltClinicBillNotification, rltDisplayModule, rltDrugAudit, rltEmployeeSetting,
          rltGuidePatientCallMode, rltInspectionItem, rltPricePolicy, rltRequiredModule,
          rltSetupCharge, rltSuppliersManage, switchBillNotification, switchReviewNotification,
          tvChargeMethod, tvDisplayModule, tvDrugAudit, tvEmployeeSetting, tvGuidePatientCallMode,
          tvPricePolicy, tvRequiredModule, tvReview);
    }
    // getResourceName renders the id as a package:type/entry name, and the NullPointerException
    // carries it so the missing view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
