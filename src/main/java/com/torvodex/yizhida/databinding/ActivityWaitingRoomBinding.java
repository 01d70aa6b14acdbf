/*
 * Binds the activity_waiting_room layout's nine required views to typed final fields. These
 * include a PullToRefreshSwipeMenuListView from the pull-to-refresh library and the app's
 * WaitingRoomRadioView. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up each view by id in a fixed order and builds the binding only when every one is present.
 * Callers use getRoot as the content view and the fields to drive the list, the radio view, the
 * search icon and the empty-state views.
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

public final class ActivityWaitingRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout doctorRoomHeadLayout;

  @NonNull
  public final TextView doctorRoomName;

  @NonNull
  public final RelativeLayout emptyPrompt;

  @NonNull
  public final ImageView noBodyImg;

  @NonNull
  public final TextView noBodyText;

  /**
   * Typed as the library list class, so the view carrying pull_swipeListView in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final PullToRefreshSwipeMenuListView pullSwipeListView;

  /**
   * Typed as the app's own WaitingRoomRadioView rather than a platform class, so the radio_group
   * view in the layout must be that type.
   */
  @NonNull
  public final WaitingRoomRadioView radioGroup;

  @NonNull
  public final ImageView search;

  /**
   * Private; its only caller is bind, after all nine views have been found.
   */
  private ActivityWaitingRoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout doctorRoomHeadLayout, @NonNull TextView doctorRoomName,
      @NonNull RelativeLayout emptyPrompt, @NonNull ImageView noBodyImg,
      @NonNull TextView noBodyText, @NonNull PullToRefreshSwipeMenuListView pullSwipeListView,
      @NonNull WaitingRoomRadioView radioGroup, @NonNull ImageView search) {
    this.rootView = rootView;
    this.back = back;
    this.doctorRoomHeadLayout = doctorRoomHeadLayout;
    this.doctorRoomName = doctorRoomName;
    this.emptyPrompt = emptyPrompt;
    this.noBodyImg = noBodyImg;
    this.noBodyText = noBodyText;
    this.pullSwipeListView = pullSwipeListView;
    this.radioGroup = radioGroup;
    this.search = search;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root and not the parent. addView below
    // attaches it on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_waiting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the first missing view, so later ids are never checked. For example, if
    // empty_prompt is absent, no_body_img and the following views are skipped and the message
    // names empty_prompt.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.doctor_room_head_layout;
      RelativeLayout doctorRoomHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorRoomHeadLayout == null) {
        break missingId;
      }

      id = R.id.doctor_room_name;
      TextView doctorRoomName = ViewBindings.findChildViewById(rootView, id);
      if (doctorRoomName == null) {
        break missingId;
      }

      id = R.id.empty_prompt;
      RelativeLayout emptyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (emptyPrompt == null) {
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

      id = R.id.pull_swipeListView;
      // The assignment casts the found view to the library list type. A view with this id but a
      // different class throws a ClassCastException instead of breaking out of the block.
      PullToRefreshSwipeMenuListView pullSwipeListView = ViewBindings.findChildViewById(rootView, id);
      if (pullSwipeListView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      WaitingRoomRadioView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The root must be a RelativeLayout for this
      // cast.
      return new ActivityWaitingRoomBinding((RelativeLayout) rootView, back, doctorRoomHeadLayout,
          doctorRoomName, emptyPrompt, noBodyImg, noBodyText, pullSwipeListView, radioGroup, search);
    }
    // The exception carries the resource name of the first missing id rather than its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
