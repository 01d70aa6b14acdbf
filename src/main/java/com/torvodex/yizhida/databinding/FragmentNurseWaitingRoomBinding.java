/*
 * Binds the fragment_nurse_waiting_room layout to twelve typed child fields plus its
 * RelativeLayout root. Callers either use one of the two inflate overloads, which end in bind, or
 * call bind on a view they already inflated from this layout. bind checks the twelve ids one by
 * one in a fixed order and builds the binding only when all of them resolve, so a built binding
 * has no null field. The list field is a PullToRefreshListView from the handmark pull-to-refresh
 * library.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvodex.yizhida.R;

public final class FragmentNurseWaitingRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final TextView appNameTxt;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the library's PullToRefreshListView, so a plain ListView placed at
   * main_pull_refresh_view would fail the cast in bind.
   */
  @NonNull
  public final PullToRefreshListView mainPullRefreshView;

  @NonNull
  public final ImageView mainSearch;

  @NonNull
  public final LinearLayout nurseWaitingRoomHead;

  @NonNull
  public final ImageView openLeft;

  @NonNull
  public final TextView promptTxt;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RelativeLayout waitingRoomHeadLayout;

  private FragmentNurseWaitingRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIconImg, @NonNull TextView appNameTxt, @NonNull ImageView ivBack,
      @NonNull PullToRefreshListView mainPullRefreshView, @NonNull ImageView mainSearch,
      @NonNull LinearLayout nurseWaitingRoomHead, @NonNull ImageView openLeft,
      @NonNull TextView promptTxt, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchLayout, @NonNull TextView tvDate,
      @NonNull RelativeLayout waitingRoomHeadLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appNameTxt = appNameTxt;
    this.ivBack = ivBack;
    this.mainPullRefreshView = mainPullRefreshView;
    this.mainSearch = mainSearch;
    this.nurseWaitingRoomHead = nurseWaitingRoomHead;
    this.openLeft = openLeft;
    this.promptTxt = promptTxt;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.tvDate = tvDate;
    this.waitingRoomHeadLayout = waitingRoomHeadLayout;
  }

  /**
   * Returns the root that bind passed to the constructor, typed as RelativeLayout through this
   * covariant override, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no layout params generated
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent. Attaching
    // is then done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nurse_waiting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseWaitingRoomBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the exception below.
    int id;
    // The twelve lookups follow field order. For example, if both search_icon and tv_date are
    // absent, search_icon is tried first and is the one named in the exception.
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = ViewBindings.findChildViewById(rootView, id);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_name_txt;
      TextView appNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (appNameTxt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.main_pull_refresh_view;
      // The generic lookup casts the found view to PullToRefreshListView at this assignment; a
      // different view class at this id throws ClassCastException instead of reaching the null
      // check.
      PullToRefreshListView mainPullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mainPullRefreshView == null) {
        break missingId;
      }

      id = R.id.main_search;
      ImageView mainSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainSearch == null) {
        break missingId;
      }

      id = R.id.nurse_waiting_room_head;
      LinearLayout nurseWaitingRoomHead = ViewBindings.findChildViewById(rootView, id);
      if (nurseWaitingRoomHead == null) {
        break missingId;
      }

      id = R.id.open_left;
      ImageView openLeft = ViewBindings.findChildViewById(rootView, id);
      if (openLeft == null) {
        break missingId;
      }

      id = R.id.prompt_txt;
      TextView promptTxt = ViewBindings.findChildViewById(rootView, id);
      if (promptTxt == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      // Reached only when all twelve lookups returned non-null views. The root cast still requires
      // the layout root to be a RelativeLayout.
      return new FragmentNurseWaitingRoomBinding((RelativeLayout) rootView, appIconImg, appNameTxt,
          ivBack, mainPullRefreshView, mainSearch, nurseWaitingRoomHead, openLeft, promptTxt,
          searchIcon, searchLayout, tvDate, waitingRoomHeadLayout);
    }
    // id holds the id that failed; getResourceName maps it to its package:type/name form, and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
