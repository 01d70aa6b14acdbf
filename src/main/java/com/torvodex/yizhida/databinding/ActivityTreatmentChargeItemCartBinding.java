/*
 * Binds the views of the treatment charge item cart layout to typed fields. Callers can inflate
 * the layout, optionally adding it to a parent, or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each required child by ID and builds the binding only when all
 * ten are present. The included title layout is wrapped in its own LayoutTitleBinding, so its
 * children are reached through layoutTitle. A missing view stops binding with a
 * NullPointerException naming its resource ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.YuanTextView;

public final class ActivityTreatmentChargeItemCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind requires it to be
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlus01;

  @NonNull
  public final ImageView ivPlus02;

  /**
   * Wraps the included title layout instead of holding its root view alone; built by
   * LayoutTitleBinding.bind on the view found under R.id.layout_title.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout lltAmount;

  @NonNull
  public final LinearLayout lltBtn;

  @NonNull
  public final ListView lvInspectionItem;

  @NonNull
  public final RelativeLayout rltAddInspectionItem;

  @NonNull
  public final RelativeLayout rltNextStep;

  @NonNull
  public final TextView tvAddDrug;

  @NonNull
  public final YuanTextView ytvAmount;

  /**
   * Private, so instances come only from bind, after every argument has been found; none of these
   * final fields is null or reassigned.
   */
  private ActivityTreatmentChargeItemCartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlus01, @NonNull ImageView ivPlus02,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout lltAmount,
      @NonNull LinearLayout lltBtn, @NonNull ListView lvInspectionItem,
      @NonNull RelativeLayout rltAddInspectionItem, @NonNull RelativeLayout rltNextStep,
      @NonNull TextView tvAddDrug, @NonNull YuanTextView ytvAmount) {
    this.rootView = rootView;
    this.ivPlus01 = ivPlus01;
    this.ivPlus02 = ivPlus02;
    this.layoutTitle = layoutTitle;
    this.lltAmount = lltAmount;
    this.lltBtn = lltBtn;
    this.lvInspectionItem = lvInspectionItem;
    this.rltAddInspectionItem = rltAddInspectionItem;
    this.rltNextStep = rltNextStep;
    this.tvAddDrug = tvAddDrug;
    this.ytvAmount = ytvAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentChargeItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentChargeItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses parent only for layout params and
    // the view is added by hand below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_treatment_charge_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatmentChargeItemCartBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When a lookup fails and control breaks out of the block,
    // id still holds the ID that was not found.
    int id;
    // Labeled block: any break jumps past the return straight to the exception code after the
    // block, while getting through every lookup returns normally.
    missingId: {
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
      // Fetched as a plain View because only its children are used; the nested binding is built
      // right after the null check, so it never receives null.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.llt_amount;
      LinearLayout lltAmount = ViewBindings.findChildViewById(rootView, id);
      if (lltAmount == null) {
        break missingId;
      }

      id = R.id.llt_btn;
      LinearLayout lltBtn = ViewBindings.findChildViewById(rootView, id);
      if (lltBtn == null) {
        break missingId;
      }

      id = R.id.lv_inspection_item;
      ListView lvInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (lvInspectionItem == null) {
        break missingId;
      }

      id = R.id.rlt_add_inspection_item;
      RelativeLayout rltAddInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (rltAddInspectionItem == null) {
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

      id = R.id.ytvAmount;
      YuanTextView ytvAmount = ViewBindings.findChildViewById(rootView, id);
      if (ytvAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityTreatmentChargeItemCartBinding((RelativeLayout) rootView, ivPlus01,
          ivPlus02, binding_layoutTitle, lltAmount, lltBtn, lvInspectionItem, rltAddInspectionItem,
          rltNextStep, tvAddDrug, ytvAmount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
