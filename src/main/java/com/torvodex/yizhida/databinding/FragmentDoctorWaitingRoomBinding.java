/*
 * Binds the fragment_doctor_waiting_room layout to typed fields. These are an empty-state block, a
 * no-body image and text, search and open-left icons, a pull-to-refresh swipe-menu list, a radio
 * selector, a date text and a header layout. inflate creates the tree and passes it to bind, which
 * looks up nine children by id in declaration order. bind returns a binding only when every lookup
 * succeeds, and otherwise throws with the resource name of the first missing id. The fields are
 * final and assigned once by the private constructor.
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
import com.torvodex.yizhida.view.WaitingRoomRadioView;

public final class FragmentDoctorWaitingRoomBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and placed on screen by callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyPrompt;

  @NonNull
  public final ImageView mainSearch;

  @NonNull
  public final ImageView noBodyImg;

  @NonNull
  public final TextView noBodyText;

  @NonNull
  public final ImageView openLeft;

  @NonNull
  public final PullToRefreshSwipeMenuListView pullSwipeListView;

  @NonNull
  public final WaitingRoomRadioView radioGroup;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RelativeLayout waitingRoomHeadLayout;

  /**
   * Private, so every instance comes from bind, where each argument has already been null-checked.
   */
  private FragmentDoctorWaitingRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyPrompt, @NonNull ImageView mainSearch,
      @NonNull ImageView noBodyImg, @NonNull TextView noBodyText, @NonNull ImageView openLeft,
      @NonNull PullToRefreshSwipeMenuListView pullSwipeListView,
      @NonNull WaitingRoomRadioView radioGroup, @NonNull TextView tvDate,
      @NonNull RelativeLayout waitingRoomHeadLayout) {
    this.rootView = rootView;
    this.emptyPrompt = emptyPrompt;
    this.mainSearch = mainSearch;
    this.noBodyImg = noBodyImg;
    this.noBodyText = noBodyText;
    this.openLeft = openLeft;
    this.pullSwipeListView = pullSwipeListView;
    this.radioGroup = radioGroup;
    this.tvDate = tvDate;
    this.waitingRoomHeadLayout = waitingRoomHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; it is added to parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doctor_waiting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorWaitingRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups run in a fixed order starting with empty_prompt; if both no_body_text and
    // tv_date are missing, id holds no_body_text at the break and only that id is reported.
    missingId: {
      id = R.id.empty_prompt;
      RelativeLayout emptyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (emptyPrompt == null) {
        break missingId;
      }

      id = R.id.main_search;
      ImageView mainSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainSearch == null) {
        break missingId;
      }

      id = R.id.no_body_img;
      ImageView noBodyImg = ViewBindings.findChildViewById(rootView, id);
      if (noBodyImg == null) {
        break missingId;
      }

      id = R.id.no_body_text;
      TextView noBodyText = ViewBindings.findChildViewById(rootView, id);
      if (noBodyText == null) {
        break missingId;
      }

      id = R.id.open_left;
      ImageView openLeft = ViewBindings.findChildViewById(rootView, id);
      if (openLeft == null) {
        break missingId;
      }

      id = R.id.pull_swipeListView;
      // The result type is inferred from this declaration, so a view of another class under
      // pull_swipeListView throws ClassCastException here instead of reaching the missing-id path.
      PullToRefreshSwipeMenuListView pullSwipeListView = ViewBindings.findChildViewById(rootView, id);
      if (pullSwipeListView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      WaitingRoomRadioView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // All nine lookups have succeeded by this point; the root cast throws ClassCastException if
      // the top view is not a RelativeLayout.
      return new FragmentDoctorWaitingRoomBinding((RelativeLayout) rootView, emptyPrompt, mainSearch,
          noBodyImg, noBodyText, openLeft, pullSwipeListView, radioGroup, tvDate,
          waitingRoomHeadLayout);
    }
    // Only reached through a break; getResourceName gives package:type/entry, so a missing
    // empty-state block yields a message ending in ":id/empty_prompt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
