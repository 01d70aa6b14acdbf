/*
 * Binds the views of the fragment_purchase_order_list layout, following the inflate-then-bind path
 * where both inflate methods end in bind. bind finds nine required children in order and throws on
 * the first absent id. One child, rltNone, is an included layout that is wrapped in its own nested
 * binding, so its inner views are checked by that binding's bind during this one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

public final class FragmentPurchaseOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding, not a view, for the view found under rltNone; its inner views are reached
   * through this object.
   */
  @NonNull
  public final ViewpagerItemMedicationComplianceBinding rltNone;

  @NonNull
  public final SuperSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private FragmentPurchaseOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull ViewpagerItemMedicationComplianceBinding rltNone,
      @NonNull SuperSwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rltNone = rltNone;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root is returned rather than parent, which only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_purchase_order_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so after a break the error below names the first
    // view missing in this order.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rltNone;
      // Looked up as plain View, since only the nested binding needs to know its contents.
      View rltNone = ViewBindings.findChildViewById(rootView, id);
      if (rltNone == null) {
        break missingId;
      }
      // The found view is passed to ViewpagerItemMedicationComplianceBinding.bind as that
      // binding's root. This runs before swipeRefreshLayout is checked, so any exception it throws
      // surfaces ahead of later missing ids here.
      ViewpagerItemMedicationComplianceBinding binding_rltNone = ViewpagerItemMedicationComplianceBinding.bind(rltNone);

      id = R.id.swipeRefreshLayout;
      // The found view must be the app's SuperSwipeRefreshLayout or a subclass of it, or this
      // assignment throws ClassCastException.
      SuperSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The constructor gets the nested binding rather than the raw rltNone view; the cast of the
      // root to ConstraintLayout happens only after every lookup has succeeded.
      return new FragmentPurchaseOrderListBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          binding_rltNone, swipeRefreshLayout, tabLayout, titleLayout, tvRight, tvTitle,
          viewDivider);
    }
    // id holds the failed lookup's value; with view_divider absent, the message ends in
    // id/view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
