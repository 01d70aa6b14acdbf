/*
 * Binds the views of the activity_scheduling layout to typed final fields, following the same
 * pattern as the schedule table binding. inflate builds the layout, bind finds each required child
 * by id under the root and fails fast if any is absent, and getRoot returns the root. Callers use
 * the fields instead of repeated findViewById calls.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.HourMinuteWheelView;

public final class ActivitySchedulingBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a RelativeLayout cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final HourMinuteWheelView layoutContent;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final ListView lvScheduling;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  private ActivitySchedulingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull HourMinuteWheelView layoutContent,
      @NonNull RelativeLayout layoutDate, @NonNull ListView lvScheduling, @NonNull TextView tvDate,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.layoutContent = layoutContent;
    this.layoutDate = layoutDate;
    this.lvScheduling = lvScheduling;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params that parent would give,
    // while returning the new root itself.
    View root = inflater.inflate(R.layout.activity_scheduling, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Seven lookups run in field order; the first null breaks out with id still holding that
    // view's id, which the code after the block reports.
    missingId: {
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The generic result is cast to HourMinuteWheelView on assignment, so the view at
      // layout_content must be that class or a subclass, or a ClassCastException is thrown.
      HourMinuteWheelView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_date;
      RelativeLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.lv_scheduling;
      ListView lvScheduling = ViewBindings.findChildViewById(rootView, id);
      if (lvScheduling == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Built only after every lookup has found its view.
      return new ActivitySchedulingBinding((RelativeLayout) rootView, imgLeft, imgRight,
          layoutContent, layoutDate, lvScheduling, tvDate, tvWeek);
    }
    // The id is resolved to its resource name for the exception message; for example, a missing
    // tv_week gives a message ending in id/tv_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
