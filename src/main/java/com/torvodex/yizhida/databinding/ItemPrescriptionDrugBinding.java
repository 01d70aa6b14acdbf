/*
 * Gives typed access to the views of the item_prescription_drug row: a LinearLayout root holding
 * nineteen child views. These are two ImageViews, three LinearLayouts, two RelativeLayouts, ten
 * TextViews and two plain Views. Either inflate overload builds the tree and passes the root to
 * bind. bind resolves every child by id in a fixed sequence, throwing on the first absent one,
 * then hands them all to the private constructor. A layout change must keep every listed id
 * present, or bind fails for every row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * Holds the row's root and nineteen child references. All are final, so one instance stays tied to
 * one inflated row.
 */
public final class ItemPrescriptionDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final LinearLayout lltChineseDrugUse;

  @NonNull
  public final LinearLayout lltDetail;

  @NonNull
  public final LinearLayout lltUp;

  @NonNull
  public final RelativeLayout rltName;

  @NonNull
  public final RelativeLayout rltTop;

  @NonNull
  public final TextView tvChineseDrugPrescription;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemark;

  /**
   * Bound to R.id.tvSingleDosage, which is a different id from the snake-case one behind
   * tvSingleDosage1. Both must exist in the layout.
   */
  @NonNull
  public final TextView tvSingleDosage;

  /**
   * tv_single_dosage and tvSingleDosage would both read as tvSingleDosage, so this field carries
   * the suffix 1 to keep the names distinct.
   */
  @NonNull
  public final TextView tvSingleDosage1;

  @NonNull
  public final TextView tvSingleDosageTitle;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast. The same holds for viewDivider2.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Arguments arrive in the same order as the return in bind. Many neighbours share the TextView
   * type, so swapping two would still compile but would wire the wrong view to a field.
   */
  private ItemPrescriptionDrugBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMove, @NonNull LinearLayout lltChineseDrugUse,
      @NonNull LinearLayout lltDetail, @NonNull LinearLayout lltUp, @NonNull RelativeLayout rltName,
      @NonNull RelativeLayout rltTop, @NonNull TextView tvChineseDrugPrescription,
      @NonNull TextView tvDirection, @NonNull TextView tvDrugName, @NonNull TextView tvFrequency,
      @NonNull TextView tvGroupName, @NonNull TextView tvQuantity, @NonNull TextView tvRemark,
      @NonNull TextView tvSingleDosage, @NonNull TextView tvSingleDosage1,
      @NonNull TextView tvSingleDosageTitle, @NonNull View viewDivider,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.lltChineseDrugUse = lltChineseDrugUse;
    this.lltDetail = lltDetail;
    this.lltUp = lltUp;
    this.rltName = rltName;
    this.rltTop = rltTop;
    this.tvChineseDrugPrescription = tvChineseDrugPrescription;
    this.tvDirection = tvDirection;
    this.tvDrugName = tvDrugName;
    this.tvFrequency = tvFrequency;
    this.tvGroupName = tvGroupName;
    this.tvQuantity = tvQuantity;
    this.tvRemark = tvRemark;
    this.tvSingleDosage = tvSingleDosage;
    this.tvSingleDosage1 = tvSingleDosage1;
    this.tvSingleDosageTitle = tvSingleDosageTitle;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false lets the parent supply layout parameters without adding the root. The add
    // follows only when attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prescription_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionDrugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is set before each one. So after a break, id is the first
    // missing view. For example, if lltUp and tv_remark-style ids are fine but tv_direction is
    // absent, the eight earlier lookups pass and the message names tv_direction.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMove;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.lltChineseDrugUse;
      LinearLayout lltChineseDrugUse = ViewBindings.findChildViewById(rootView, id);
      if (lltChineseDrugUse == null) {
        break missingId;
      }

      id = R.id.lltDetail;
      LinearLayout lltDetail = ViewBindings.findChildViewById(rootView, id);
      if (lltDetail == null) {
        break missingId;
      }

      id = R.id.lltUp;
      LinearLayout lltUp = ViewBindings.findChildViewById(rootView, id);
      if (lltUp == null) {
        break missingId;
      }

      id = R.id.rltName;
      RelativeLayout rltName = ViewBindings.findChildViewById(rootView, id);
      if (rltName == null) {
        break missingId;
      }

      id = R.id.rltTop;
      RelativeLayout rltTop = ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.tv_chinese_drug_prescription;
      TextView tvChineseDrugPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseDrugPrescription == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // This id is camel case while its neighbours are snake case. Each lookup must use the exact
      // id the layout declares.
      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSingleDosage;
      TextView tvSingleDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDosage == null) {
        break missingId;
      }

      // This is the snake-case twin of R.id.tvSingleDosage looked up just above. Confusing the two
      // would bind the wrong TextView.
      id = R.id.tv_single_dosage;
      TextView tvSingleDosage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDosage1 == null) {
        break missingId;
      }

      id = R.id.tv_single_dosage_title;
      TextView tvSingleDosageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDosageTitle == null) {
        break missingId;
      }

      // The divider is resolved as a plain View, so any widget type under this id satisfies the
      // lookup.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPrescriptionDrugBinding((LinearLayout) rootView, ivDelete, ivMove,
          lltChineseDrugUse, lltDetail, lltUp, rltName, rltTop, tvChineseDrugPrescription,
          tvDirection, tvDrugName, tvFrequency, tvGroupName, tvQuantity, tvRemark, tvSingleDosage,
          tvSingleDosage1, tvSingleDosageTitle, viewDivider, viewDivider2);
    }
    // The full resource name of the missing id turns a bare integer into a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
