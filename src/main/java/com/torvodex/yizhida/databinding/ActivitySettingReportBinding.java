/*
 * Binds the activity_setting_report layout to typed fields: images, row containers, a
 * RecyclerView, several text views, a divider and a nested title binding. inflate creates the root
 * view and hands it to bind. bind finds sixteen child views by id in a fixed order. One of these,
 * under layout_title, is wrapped by LayoutTitleBinding.bind before the remaining lookups run. The
 * constructor is reached only when every lookup succeeds; otherwise one NullPointerException names
 * the first id not found.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivitySettingReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageView02;

  @NonNull
  public final ImageView ivPlus01;

  @NonNull
  public final ImageView ivPlus02;

  /**
   * Holds the binding built from the view found under layout_title, not that view itself; widgets
   * inside the title are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout lltBtn;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltAddInspectionItem;

  @NonNull
  public final RelativeLayout rltBarcode;

  @NonNull
  public final RelativeLayout rltItemName;

  @NonNull
  public final RelativeLayout rltNextStep;

  @NonNull
  public final TextView tvAddDrug;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvSampleBarcode;

  @NonNull
  public final TextView tvt;

  /**
   * Declared as plain View, so any widget class may carry this id without a cast failure.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is the only caller. Arguments are positional, so their order in bind must match
   * this list one for one.
   */
  private ActivitySettingReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageView02, @NonNull ImageView ivPlus01, @NonNull ImageView ivPlus02,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout lltBtn,
      @NonNull LinearLayout lltEmpty, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rltAddInspectionItem, @NonNull RelativeLayout rltBarcode,
      @NonNull RelativeLayout rltItemName, @NonNull RelativeLayout rltNextStep,
      @NonNull TextView tvAddDrug, @NonNull TextView tvItemName, @NonNull TextView tvSampleBarcode,
      @NonNull TextView tvt, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ImageView02 = ImageView02;
    this.ivPlus01 = ivPlus01;
    this.ivPlus02 = ivPlus02;
    this.layoutTitle = layoutTitle;
    this.lltBtn = lltBtn;
    this.lltEmpty = lltEmpty;
    this.recyclerView = recyclerView;
    this.rltAddInspectionItem = rltAddInspectionItem;
    this.rltBarcode = rltBarcode;
    this.rltItemName = rltItemName;
    this.rltNextStep = rltNextStep;
    this.tvAddDrug = tvAddDrug;
    this.tvItemName = tvItemName;
    this.tvSampleBarcode = tvSampleBarcode;
    this.tvt = tvt;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false for attachToRoot lets the inflater derive layout params
    // for the root, without adding it. The conditional addView below performs the attachment. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setting_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so control reaches the throw with id pointing
    // at the first view missing, in the order written below.
    missingId: {
      id = R.id.ImageView02;
      // Assigning the generic result to ImageView casts it, so a different widget class under this
      // id throws ClassCastException instead of the missing-view error.
      ImageView ImageView02 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView02 == null) {
        break missingId;
      }

      id = R.id.iv_plus01;
      ImageView ivPlus01 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus01 == null) {
        break missingId;
      }

      id = R.id.iv_plus02;
      ImageView ivPlus02 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus02 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because it is handed straight to LayoutTitleBinding.bind rather
      // than stored.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the rest of the lookups. Any exception thrown inside LayoutTitleBinding.bind
      // propagates from here, and missing views further down this list go unreported.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.llt_btn;
      LinearLayout lltBtn = ViewBindings.findChildViewById(rootView, id);
      if (lltBtn == null) {
        break missingId;
      }

      id = R.id.llt_empty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // RecyclerView comes from the androidx library, so the layout must use that class, or a
      // subclass, under this id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlt_add_inspection_item;
      RelativeLayout rltAddInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (rltAddInspectionItem == null) {
        break missingId;
      }

      id = R.id.rltBarcode;
      RelativeLayout rltBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rltBarcode == null) {
        break missingId;
      }

      id = R.id.rltItemName;
      RelativeLayout rltItemName = ViewBindings.findChildViewById(rootView, id);
      if (rltItemName == null) {
        break missingId;
      }

      id = R.id.rltNextStep;
      RelativeLayout rltNextStep = ViewBindings.findChildViewById(rootView, id);
      if (rltNextStep == null) {
        break missingId;
      }

      id = R.id.tv_add_drug;
      TextView tvAddDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDrug == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvSampleBarcode;
      TextView tvSampleBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleBarcode == null) {
        break missingId;
      }

      id = R.id.tvt;
      TextView tvt = ViewBindings.findChildViewById(rootView, id);
      if (tvt == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Last lookup; typed View, so only absence, never a type mismatch, can fail here.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Passes binding_layoutTitle rather than the raw view. Casting rootView requires a
      // RelativeLayout root; any other root throws ClassCastException.
      return new ActivitySettingReportBinding((RelativeLayout) rootView, ImageView02, ivPlus01,
          ivPlus02, binding_layoutTitle, lltBtn, lltEmpty, recyclerView, rltAddInspectionItem,
          rltBarcode, rltItemName, rltNextStep, tvAddDrug, tvItemName, tvSampleBarcode, tvt,
          viewDivider);
    }
    // Example: with tvt absent, id equals R.id.tvt and the message ends with
    // com.torvodex.yizhida:id/tvt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
