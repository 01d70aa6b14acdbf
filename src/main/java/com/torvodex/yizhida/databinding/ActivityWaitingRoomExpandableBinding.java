/*
 * Gives typed access to the views of the activity_waiting_room_expandable layout, so callers need
 * not look each one up by id. Both inflate overloads inflate that layout and pass the root to
 * bind. bind also works on a root inflated elsewhere: it resolves each of the eight required
 * children by id in a fixed order, then builds the instance through the private constructor. If
 * any child is missing, bind throws a NullPointerException naming the first absent id. All
 * references are final and set once, so an instance always reflects the one view tree it was bound
 * to.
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

public final class ActivityWaitingRoomExpandableBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed root to RelativeLayout
   * only after all lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout doctorRoomHeadLayout;

  @NonNull
  public final TextView doctorRoomName;

  @NonNull
  public final WaitingRoomRadioView radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final SuperSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityWaitingRoomExpandableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout doctorRoomHeadLayout,
      @NonNull TextView doctorRoomName, @NonNull WaitingRoomRadioView radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull ImageView search,
      @NonNull SuperSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.back = back;
    this.doctorRoomHeadLayout = doctorRoomHeadLayout;
    this.doctorRoomName = doctorRoomName;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.search = search;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingRoomExpandableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingRoomExpandableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when the caller asks to attach. Passing
    // parent still lets the inflater build layout params for the root. Inflating unattached makes
    // the call return the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_waiting_room_expandable, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingRoomExpandableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first one in
      // this sequence is reported. For example, if back and tv_date are both absent, the message
      // names back.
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

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      // Reached only when all eight lookups returned views.
      return new ActivityWaitingRoomExpandableBinding((RelativeLayout) rootView, back,
          doctorRoomHeadLayout, doctorRoomName, radioGroup, recyclerView, search, swipeRefreshLayout,
          tvDate);
    }
    // getResourceName yields the full form, for example "com.torvodex.yizhida:id/tv_date", which
    // names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
