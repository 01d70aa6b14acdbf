/*
 * Turns the checking-inventory list layout into one object whose final fields point at its views,
 * so callers avoid repeated id lookups. Both inflate overloads build the tree from
 * R.layout.activity_checking_inventory_list and pass its root to bind. bind finds seven children
 * by id and wraps the title child in a LayoutTitleBinding. Only then does it call the private
 * constructor, so an instance exists only when every field is non-null.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CheckInventoryRadioView;

public final class ActivityCheckingInventoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final PullToRefreshSwipeMenuListView pullSwipeListView;

  @NonNull
  public final CheckInventoryRadioView rgSelection;

  @NonNull
  public final RelativeLayout rltEmptyPrompt;

  /**
   * Holds the binding returned by LayoutTitleBinding.bind for the title child, not the child view
   * itself.
   */
  @NonNull
  public final LayoutTitleBinding rltTitle;

  @NonNull
  public final TextView tvNoDataTips1;

  @NonNull
  public final TextView tvNoDataTips2;

  private ActivityCheckingInventoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTips, @NonNull PullToRefreshSwipeMenuListView pullSwipeListView,
      @NonNull CheckInventoryRadioView rgSelection, @NonNull RelativeLayout rltEmptyPrompt,
      @NonNull LayoutTitleBinding rltTitle, @NonNull TextView tvNoDataTips1,
      @NonNull TextView tvNoDataTips2) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.pullSwipeListView = pullSwipeListView;
    this.rgSelection = rgSelection;
    this.rltEmptyPrompt = rltEmptyPrompt;
    this.rltTitle = rltTitle;
    this.tvNoDataTips1 = tvNoDataTips1;
    this.tvNoDataTips2 = tvNoDataTips2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckingInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckingInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can give the root layout params, and attaching is
    // done below. With attachToParent true, a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_checking_inventory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckingInventoryListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in field order and stop at the first absent view, and id always holds the id
    // last searched. If iv_tips is found but pull_swipeListView is not, the message names
    // pull_swipeListView and the later five ids are never checked.
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.pull_swipeListView;
      PullToRefreshSwipeMenuListView pullSwipeListView = ViewBindings.findChildViewById(rootView, id);
      if (pullSwipeListView == null) {
        break missingId;
      }

      id = R.id.rg_selection;
      CheckInventoryRadioView rgSelection = ViewBindings.findChildViewById(rootView, id);
      if (rgSelection == null) {
        break missingId;
      }

      id = R.id.rlt_empty_prompt;
      RelativeLayout rltEmptyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rltEmptyPrompt == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      View rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rltTitle = LayoutTitleBinding.bind(rltTitle);

      id = R.id.tv_no_data_tips_1;
      TextView tvNoDataTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips1 == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips_2;
      TextView tvNoDataTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the view given to bind to
      // be a RelativeLayout, otherwise ClassCastException is thrown here.
      return new ActivityCheckingInventoryListBinding((RelativeLayout) rootView, ivTips,
          pullSwipeListView, rgSelection, rltEmptyPrompt, binding_rltTitle, tvNoDataTips1,
          tvNoDataTips2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
