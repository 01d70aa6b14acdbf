/*
 * Holds the views of the activity_sale_record_list layout in typed final fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up ten child ids in order and
 * builds the binding only when all are found; the first missing id raises a NullPointerException
 * naming it. The root must be a LinearLayout, as bind casts it and getRoot returns it as one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivitySaleRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the child bind found under the matching id, and none is null once the
   * binding exists.
   */
  @NonNull
  public final ConstraintLayout cltTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ListView lvRecord;

  @NonNull
  public final RelativeLayout rltEmptyPrompt;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvNoDataTips1;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private so instances come only from bind. Three ImageView and four TextView parameters sit
   * side by side, so the argument order must match the call at the end of bind or views would be
   * silently swapped.
   */
  private ActivitySaleRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cltTitle, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTips, @NonNull ListView lvRecord, @NonNull RelativeLayout rltEmptyPrompt,
      @NonNull TextView tvEndTime, @NonNull TextView tvMiddle, @NonNull TextView tvNoDataTips1,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.cltTitle = cltTitle;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivTips = ivTips;
    this.lvRecord = lvRecord;
    this.rltEmptyPrompt = rltEmptyPrompt;
    this.tvEndTime = tvEndTime;
    this.tvMiddle = tvMiddle;
    this.tvNoDataTips1 = tvNoDataTips1;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent while
    // returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_sale_record_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleRecordListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // When several views are missing, only the first in this order is named, since id keeps the
    // value that failed. For example, with iv_back and tvEndTime both absent, the message names
    // iv_back.
    missingId: {
      id = R.id.cltTitle;
      // The generic lookup is cast to ConstraintLayout on assignment, so a view of another class
      // under cltTitle throws ClassCastException here.
      ConstraintLayout cltTitle = ViewBindings.findChildViewById(rootView, id);
      if (cltTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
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

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips_1;
      TextView tvNoDataTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips1 == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new ActivitySaleRecordListBinding((LinearLayout) rootView, cltTitle, ivBack, ivSearch,
          ivTips, lvRecord, rltEmptyPrompt, tvEndTime, tvMiddle, tvNoDataTips1, tvStartTime);
    }
    // The full resource name, for example one ending in id/iv_search, makes the message point to
    // the view rather than to a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
