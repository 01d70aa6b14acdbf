/*
 * Holds direct references to the views of the activity_schedule_table layout, so callers don't
 * have to look each one up by id. Instances come only from bind, which either finds every required
 * child under a given root or throws. The two inflate overloads first inflate the layout and then
 * pass its root to bind, and getRoot returns that root for use as content or as a child.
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

import com.handmark.pulltorefresh.library.extras.PullToRefreshFixedTable;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.ScheduleHScrollView;

/**
 * Every field is final and assigned once by the private constructor, and bind is the constructor's
 * only caller.
 */
public final class ActivityScheduleTableBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a RelativeLayout cast, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLastWeek;

  @NonNull
  public final ImageView ivNextWeek;

  @NonNull
  public final LinearLayout layoutHeadContent;

  @NonNull
  public final RelativeLayout layoutTableHead;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ScheduleHScrollView scheduleHscrollview;

  @NonNull
  public final PullToRefreshFixedTable tableSchedule;

  @NonNull
  public final TextView tvMounth;

  @NonNull
  public final TextView tvTimes;

  private ActivityScheduleTableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLastWeek, @NonNull ImageView ivNextWeek,
      @NonNull LinearLayout layoutHeadContent, @NonNull RelativeLayout layoutTableHead,
      @NonNull LinearLayout llTitle, @NonNull ScheduleHScrollView scheduleHscrollview,
      @NonNull PullToRefreshFixedTable tableSchedule, @NonNull TextView tvMounth,
      @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.ivLastWeek = ivLastWeek;
    this.ivNextWeek = ivNextWeek;
    this.layoutHeadContent = layoutHeadContent;
    this.layoutTableHead = layoutTableHead;
    this.llTitle = llTitle;
    this.scheduleHscrollview = scheduleHscrollview;
    this.tableSchedule = tableSchedule;
    this.tvMounth = tvMounth;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent and
    // makes inflate return the new root rather than parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_schedule_table, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTableBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so only that id is reported;
    // if both iv_nextWeek and tv_times are absent, the error names iv_nextWeek.
    missingId: {
      id = R.id.iv_lastWeek;
      ImageView ivLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivLastWeek == null) {
        break missingId;
      }

      id = R.id.iv_nextWeek;
      ImageView ivNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivNextWeek == null) {
        break missingId;
      }

      id = R.id.layout_head_content;
      LinearLayout layoutHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadContent == null) {
        break missingId;
      }

      id = R.id.layout_table_head;
      RelativeLayout layoutTableHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHead == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.schedule_hscrollview;
      ScheduleHScrollView scheduleHscrollview = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHscrollview == null) {
        break missingId;
      }

      id = R.id.table_schedule;
      PullToRefreshFixedTable tableSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tableSchedule == null) {
        break missingId;
      }

      id = R.id.tv_mounth;
      TextView tvMounth = ViewBindings.findChildViewById(rootView, id);
      if (tvMounth == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityScheduleTableBinding((RelativeLayout) rootView, ivLastWeek, ivNextWeek,
          layoutHeadContent, layoutTableHead, llTitle, scheduleHscrollview, tableSchedule, tvMounth,
          tvTimes);
    }
    // getResourceName turns the integer id into its full resource name so the message is readable;
    // this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
