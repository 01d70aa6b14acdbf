/*
 * Exposes the views of the fragment_doctor_expandable layout: back, search and open-left icons, a
 * radio selector, a date text, a header layout, and a RecyclerView beside a custom swipe-refresh
 * container. inflate builds the tree and delegates to bind. bind fetches eight children by id in a
 * fixed order and builds the binding only once all of them are found. Otherwise it throws, naming
 * the first id that failed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;
import com.torvodex.yizhida.view.WaitingRoomRadioView;

public final class FragmentDoctorExpandableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView mainSearch;

  @NonNull
  public final ImageView openLeft;

  /**
   * Typed as the custom radio view; a view of another class under radio_group makes bind throw
   * ClassCastException at the lookup rather than the missing-id exception.
   */
  @NonNull
  public final WaitingRoomRadioView radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RelativeLayout waitingRoomHeadLayout;

  /**
   * Private, so an instance only exists after bind has found all eight children.
   */
  private FragmentDoctorExpandableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView mainSearch, @NonNull ImageView openLeft,
      @NonNull WaitingRoomRadioView radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull SuperSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDate,
      @NonNull RelativeLayout waitingRoomHeadLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mainSearch = mainSearch;
    this.openLeft = openLeft;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDate = tvDate;
    this.waitingRoomHeadLayout = waitingRoomHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater; parent still shapes the root's layout
    // params, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_doctor_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorExpandableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the error: if main_search and tv_date are both absent, id still holds
    // main_search when the break happens.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the root's child subtrees, not the root itself, and returns
      // null when the root is not a ViewGroup.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.main_search;
      ImageView mainSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainSearch == null) {
        break missingId;
      }

      id = R.id.open_left;
      ImageView openLeft = ViewBindings.findChildViewById(rootView, id);
      if (openLeft == null) {
        break missingId;
      }

      id = R.id.radio_group;
      WaitingRoomRadioView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SuperSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.waiting_room_head_layout;
      RelativeLayout waitingRoomHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomHeadLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // top view is not a RelativeLayout.
      return new FragmentDoctorExpandableBinding((RelativeLayout) rootView, ivBack, mainSearch,
          openLeft, radioGroup, recyclerView, swipeRefreshLayout, tvDate, waitingRoomHeadLayout);
    }
    // Reached only through a break; a missing date text, for example, yields a message ending in
    // ":id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
