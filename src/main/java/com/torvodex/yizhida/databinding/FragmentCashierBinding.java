/*
 * Gives typed access to the cashier screen's views from the fragment_cashier layout: a title text,
 * back and settlement-history icons, a radio selector, a pull-to-refresh swipe-menu list, an
 * empty-state block with an image and a tip text, and a header layout. inflate creates the view
 * tree and passes it to bind. bind resolves nine children by id in declaration order. It either
 * returns a binding holding all of them or throws, naming the first missing id. Every field is
 * final and set once in the private constructor, so a binding can only come from bind.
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
import com.torvodex.yizhida.view.CashierRadioView;

public final class FragmentCashierBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; this is what a caller places on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSettlementHistory;

  @NonNull
  public final ImageView noBodyImg;

  @NonNull
  public final PullToRefreshSwipeMenuListView pullSwipeListView;

  @NonNull
  public final CashierRadioView rgSelection;

  @NonNull
  public final RelativeLayout rltEmptyPrompt;

  @NonNull
  public final TextView tvNoDataTips;

  @NonNull
  public final RelativeLayout waitingRoomHeadLayout;

  /**
   * Private, so every instance passes through bind's lookups, and each argument has already been
   * checked for null.
   */
  private FragmentCashierBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentName, @NonNull ImageView ivBack,
      @NonNull ImageView ivSettlementHistory, @NonNull ImageView noBodyImg,
      @NonNull PullToRefreshSwipeMenuListView pullSwipeListView,
      @NonNull CashierRadioView rgSelection, @NonNull RelativeLayout rltEmptyPrompt,
      @NonNull TextView tvNoDataTips, @NonNull RelativeLayout waitingRoomHeadLayout) {
    this.rootView = rootView;
    this.fragmentName = fragmentName;
    this.ivBack = ivBack;
    this.ivSettlementHistory = ivSettlementHistory;
    this.noBodyImg = noBodyImg;
    this.pullSwipeListView = pullSwipeListView;
    this.rgSelection = rgSelection;
    this.rltEmptyPrompt = rltEmptyPrompt;
    this.tvNoDataTips = tvNoDataTips;
    this.waitingRoomHeadLayout = waitingRoomHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: there is no parent, so no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done by addView below, and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups follow the constructor's argument order. If iv_back and no_body_img are both
    // absent, the break happens at iv_back, so only that id is reported.
    missingId: {
      id = R.id.fragment_name;
      TextView fragmentName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_settlement_history;
      ImageView ivSettlementHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivSettlementHistory == null) {
        break missingId;
      }

      id = R.id.no_body_img;
      ImageView noBodyImg = ViewBindings.findChildViewById(rootView, id);
      if (noBodyImg == null) {
        break missingId;
      }

      id = R.id.pull_swipeListView;
      // findChildViewById infers its return type from this declaration, so a view of a different
      // class under pull_swipeListView throws ClassCastException at the assignment, not a
      // missing-id error.
      PullToRefreshSwipeMenuListView pullSwipeListView = ViewBindings.findChildViewById(rootView, id);
      if (pullSwipeListView == null) {
        break missingId;
      }

      id = R.id.rg_selection;
      CashierRadioView rgSelection = ViewBindings.findChildViewById(rootView, id);
      if (rgSelection == null) {
        break missingId;
      }

      id = R.id.rlt_empty_prompt;
      RelativeLayout rltEmptyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rltEmptyPrompt == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips;
      TextView tvNoDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips == null) {
        break missingId;
      }

      id = R.id.waiting_room_head_layout;
      RelativeLayout waitingRoomHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomHeadLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the top view is not a RelativeLayout.
      return new FragmentCashierBinding((RelativeLayout) rootView, fragmentName, ivBack,
          ivSettlementHistory, noBodyImg, pullSwipeListView, rgSelection, rltEmptyPrompt,
          tvNoDataTips, waitingRoomHeadLayout);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, a
    // missing selector yields a message ending in ":id/rg_selection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
