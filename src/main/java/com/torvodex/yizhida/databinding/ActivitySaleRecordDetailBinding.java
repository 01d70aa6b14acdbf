/*
 * Holds the views of the activity_sale_record_detail layout in typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads inflate that layout and hand its
 * root to bind. bind looks up twenty-three child ids in a fixed order and calls the private
 * constructor only once every one is found. The first id that yields no view stops the lookups and
 * raises a NullPointerException naming that id. The root must be a LinearLayout, since bind casts
 * it and getRoot returns it with that type.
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

import com.google.android.material.tabs.TabLayout;
import com.torvodex.yizhida.R;

public final class ActivitySaleRecordDetailBinding implements ViewBinding {
  /**
   * The inflated root, private so getRoot is its only access and always hands back this same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found by bind under the matching id. Because bind throws
   * instead of passing a null, none is null once the object exists, and none can be reassigned.
   */
  @NonNull
  public final View d112;

  @NonNull
  public final View d12;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider22;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider233;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout lltInspectionItem;

  @NonNull
  public final ListView lvRecord;

  @NonNull
  public final RelativeLayout rltEmptyPrompt;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout top1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoDataTips1;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvRealFee;

  @NonNull
  public final TextView tvReceivableFee;

  @NonNull
  public final TextView tvSheetNumber;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle12;

  /**
   * Private so every instance comes through bind, which has checked each argument. Several
   * parameters share a type (six View, ten TextView), so a swapped argument would still compile
   * yet bind the wrong view; the order must match the call at the end of bind.
   */
  private ActivitySaleRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull View d112,
      @NonNull View d12, @NonNull View divider1, @NonNull View divider22, @NonNull View divider23,
      @NonNull View divider233, @NonNull ImageView ivTips, @NonNull LinearLayout llTop,
      @NonNull LinearLayout lltInspectionItem, @NonNull ListView lvRecord,
      @NonNull RelativeLayout rltEmptyPrompt, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout top1, @NonNull TextView tvDate, @NonNull TextView tvNoDataTips1,
      @NonNull TextView tvOperator, @NonNull TextView tvPatientName, @NonNull TextView tvRealFee,
      @NonNull TextView tvReceivableFee, @NonNull TextView tvSheetNumber,
      @NonNull TextView tvStoreName, @NonNull TextView tvTitle1, @NonNull TextView tvTitle12) {
    this.rootView = rootView;
    this.d112 = d112;
    this.d12 = d12;
    this.divider1 = divider1;
    this.divider22 = divider22;
    this.divider23 = divider23;
    this.divider233 = divider233;
    this.ivTips = ivTips;
    this.llTop = llTop;
    this.lltInspectionItem = lltInspectionItem;
    this.lvRecord = lvRecord;
    this.rltEmptyPrompt = rltEmptyPrompt;
    this.tabLayout = tabLayout;
    this.top1 = top1;
    this.tvDate = tvDate;
    this.tvNoDataTips1 = tvNoDataTips1;
    this.tvOperator = tvOperator;
    this.tvPatientName = tvPatientName;
    this.tvRealFee = tvRealFee;
    this.tvReceivableFee = tvReceivableFee;
    this.tvSheetNumber = tvSheetNumber;
    this.tvStoreName = tvStoreName;
    this.tvTitle1 = tvTitle1;
    this.tvTitle12 = tvTitle12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout attributes into layout params,
    // and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets the inflater build layout params from
    // parent while still returning the layout's own root. With attach true, LayoutInflater would
    // return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.activity_sale_record_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it with no
    // check; the root is added with the params set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if an id is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySaleRecordDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The order of lookups decides which view is reported when several are absent. With both
    // tv_date and tv_operator missing, id still holds tv_date when the block is left, so only
    // tv_date is named.
    missingId: {
      id = R.id.d112;
      View d112 = ViewBindings.findChildViewById(rootView, id);
      if (d112 == null) {
        break missingId;
      }

      id = R.id.d12;
      View d12 = ViewBindings.findChildViewById(rootView, id);
      if (d12 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider22;
      View divider22 = ViewBindings.findChildViewById(rootView, id);
      if (divider22 == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.divider233;
      View divider233 = ViewBindings.findChildViewById(rootView, id);
      if (divider233 == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      // findChildViewById is generic, so the check against ImageView happens at this assignment. A
      // view of another class under iv_tips throws ClassCastException here rather than reaching
      // the null check.
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llt_inspection_item;
      LinearLayout lltInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (lltInspectionItem == null) {
        break missingId;
      }

      id = R.id.lv_record;
      ListView lvRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvRecord == null) {
        break missingId;
      }

      id = R.id.rlt_empty_prompt;
      RelativeLayout rltEmptyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rltEmptyPrompt == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top1;
      RelativeLayout top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips_1;
      TextView tvNoDataTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips1 == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_real_fee;
      TextView tvRealFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFee == null) {
        break missingId;
      }

      id = R.id.tv_receivable_fee;
      TextView tvReceivableFee = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableFee == null) {
        break missingId;
      }

      id = R.id.tv_sheet_number;
      TextView tvSheetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetNumber == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle12;
      TextView tvTitle12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle12 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast still throws
      // ClassCastException if the root is not a LinearLayout, even with every child present.
      return new ActivitySaleRecordDetailBinding((LinearLayout) rootView, d112, d12, divider1,
          divider22, divider23, divider233, ivTips, llTop, lltInspectionItem, lvRecord,
          rltEmptyPrompt, tabLayout, top1, tvDate, tvNoDataTips1, tvOperator, tvPatientName, tvRealFee,
          tvReceivableFee, tvSheetNumber, tvStoreName, tvTitle1, tvTitle12);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_date gives
    // a message ending in id/tv_date rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
