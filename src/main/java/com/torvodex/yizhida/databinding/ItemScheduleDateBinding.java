/*
 * Wraps the item_schedule_date layout, a RelativeLayout root holding four TextViews, so callers
 * reach those views through final fields instead of repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind, which resolves every child by id or throws. The
 * constructor is private, so bind is the only way to obtain an instance.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemScheduleDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root for both, because the root is bound by cast
   * rather than found by the child id lookup.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  private ItemScheduleDateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvToday,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.RelativeLayout1 = layout;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached so attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_schedule_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDateBinding bind(@NonNull View rootView) {
    // Cast before any lookup: a root that is not a RelativeLayout fails with ClassCastException
    // rather than with the missing-id message.
    RelativeLayout layout = (RelativeLayout) rootView;

    // id holds the last id tried, so after a break it names the first missing view. For example,
    // if tv_date is found but tv_day is not, the message names tv_day and the later ids are never
    // checked.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemScheduleDateBinding((RelativeLayout) rootView, layout, tvDate, tvDay, tvToday,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
