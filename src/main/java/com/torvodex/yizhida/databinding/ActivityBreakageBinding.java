/*
 * Wraps the activity_breakage layout so callers reach its named views through typed final fields
 * instead of repeated findViewById calls. A caller either uses inflate, which builds the view tree
 * and hands it to bind, or calls bind on a tree it already has. bind looks up every required child
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. Only when
 * all are present does it run the private constructor, so a finished instance never holds a null
 * field.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * The constructor is private, so bind is the only way to get an instance; the class stores
 * references and never changes the views themselves.
 */
public final class ActivityBreakageBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; it is the same object as rltRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout importPatientInfo;

  @NonNull
  public final ImageView ivDrugImage;

  @NonNull
  public final LinearLayout lltLastCheck;

  @NonNull
  public final ListView lvChecking;

  @NonNull
  public final RelativeLayout rltFooter;

  /**
   * Filled in bind by casting the root itself rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rltRoot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvLastCheckDate;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTotalInventory;

  @NonNull
  public final TextView tvTotalInventoryTitle;

  /**
   * Only stores references; every null and type check has already happened in bind.
   */
  private ActivityBreakageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull RelativeLayout importPatientInfo, @NonNull ImageView ivDrugImage,
      @NonNull LinearLayout lltLastCheck, @NonNull ListView lvChecking,
      @NonNull RelativeLayout rltFooter, @NonNull RelativeLayout rltRoot,
      @NonNull ScrollView scrollView, @NonNull TextView tvDifference, @NonNull TextView tvDrugName,
      @NonNull TextView tvLastCheckDate, @NonNull TextView tvOperator,
      @NonNull TextView tvSpecification, @NonNull TextView tvTotalInventory,
      @NonNull TextView tvTotalInventoryTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.importPatientInfo = importPatientInfo;
    this.ivDrugImage = ivDrugImage;
    this.lltLastCheck = lltLastCheck;
    this.lvChecking = lvChecking;
    this.rltFooter = rltFooter;
    this.rltRoot = rltRoot;
    this.scrollView = scrollView;
    this.tvDifference = tvDifference;
    this.tvDrugName = tvDrugName;
    this.tvLastCheckDate = tvLastCheckDate;
    this.tvOperator = tvOperator;
    this.tvSpecification = tvSpecification;
    this.tvTotalInventory = tvTotalInventory;
    this.tvTotalInventoryTitle = tvTotalInventoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false: with false it returns the layout's own root, which bind
    // needs, whereas true would return the parent. Passing parent still gives the root layout
    // params that fit it.
    View root = inflater.inflate(R.layout.activity_breakage, parent, false);
    if (attachToParent) {
      // Attaching by hand here means a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere from this layout. Lookups run in the order below, so
   * if both btn_confirm and tv_operator are missing, only btn_confirm is reported.
   */
  @NonNull
  public static ActivityBreakageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.import_patient_info;
      RelativeLayout importPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (importPatientInfo == null) {
        break missingId;
      }

      id = R.id.iv_drug_image;
      ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugImage == null) {
        break missingId;
      }

      id = R.id.llt_last_check;
      LinearLayout lltLastCheck = ViewBindings.findChildViewById(rootView, id);
      if (lltLastCheck == null) {
        break missingId;
      }

      id = R.id.lv_checking;
      ListView lvChecking = ViewBindings.findChildViewById(rootView, id);
      if (lvChecking == null) {
        break missingId;
      }

      id = R.id.rlt_footer;
      RelativeLayout rltFooter = ViewBindings.findChildViewById(rootView, id);
      if (rltFooter == null) {
        break missingId;
      }

      // No lookup is needed for rltRoot because it is the root; this cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout, before the later
      // lookups run.
      RelativeLayout rltRoot = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_difference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_last_check_date;
      TextView tvLastCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCheckDate == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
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

      // The root was already cast successfully for rltRoot, so this repeat cast cannot fail.
      return new ActivityBreakageBinding((RelativeLayout) rootView, btnConfirm, importPatientInfo,
          ivDrugImage, lltLastCheck, lvChecking, rltFooter, rltRoot, scrollView, tvDifference,
          tvDrugName, tvLastCheckDate, tvOperator, tvSpecification, tvTotalInventory,
          tvTotalInventoryTitle);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // "com.torvodex.yizhida:id/btn_confirm". That makes the exception name the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
