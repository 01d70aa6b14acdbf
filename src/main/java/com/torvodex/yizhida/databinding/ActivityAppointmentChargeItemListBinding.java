/*
 * Inflates or wraps the charge item list layout and exposes its eight children, one of them an
 * included title layout held as its own binding, through final fields. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and throws on the first one it cannot
 * find. A binding object therefore only exists once every field has been found. The root must be a
 * RelativeLayout, since bind casts it to that type.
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

public final class ActivityAppointmentChargeItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlus02;

  /**
   * Nested binding for the included title layout, made by passing the view found under the
   * layout_title id to LayoutTitleBinding.bind.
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
  public final TextView tvAddDrug;

  @NonNull
  public final YuanTextView ytvAmount;

  private ActivityAppointmentChargeItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlus02, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout lltAmount, @NonNull LinearLayout lltBtn, @NonNull ListView lvInspectionItem,
      @NonNull RelativeLayout rltAddInspectionItem, @NonNull TextView tvAddDrug,
      @NonNull YuanTextView ytvAmount) {
    this.rootView = rootView;
    this.ivPlus02 = ivPlus02;
    this.layoutTitle = layoutTitle;
    this.lltAmount = lltAmount;
    this.lltBtn = lltBtn;
    this.lvInspectionItem = lvInspectionItem;
    this.rltAddInspectionItem = rltAddInspectionItem;
    this.tvAddDrug = tvAddDrug;
    this.ytvAmount = ytvAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentChargeItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentChargeItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while still
    // returning the inflated root, not the parent, which is what bind needs; attaching is then
    // done by hand. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_appointment_charge_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentChargeItemListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported by name.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the id that
    // failed. For example, if iv_plus02 is found but layout_title is not, the exception names
    // layout_title and the later ids are never checked.
    missingId: {
      id = R.id.iv_plus02;
      ImageView ivPlus02 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus02 == null) {
        break missingId;
      }

      id = R.id.layout_title;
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

      return new ActivityAppointmentChargeItemListBinding((RelativeLayout) rootView, ivPlus02,
          binding_layoutTitle, lltAmount, lltBtn, lvInspectionItem, rltAddInspectionItem,
          tvAddDrug, ytvAmount);
    }
    // Reached only through a break; getResourceName turns the failing int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
