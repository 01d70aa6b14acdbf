/*
 * Binds the item_schedule_table layout: a RelativeLayout root containing a ScheduleHScrollView, a
 * GridView, a RelativeLayout date block and four TextViews. inflate creates the view tree and
 * passes it to bind, which looks up all seven children by id in a fixed order and only then builds
 * the instance. A failed lookup ends in a NullPointerException naming the missing id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.ScheduleHScrollView;

public final class ItemScheduleTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScheduleHScrollView itemScheduleHscrollview;

  @NonNull
  public final GridView layoutContent;

  /**
   * Container found by R.id.layout_date. The four date TextViews below are looked up from the
   * root, not from this view.
   */
  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  private ItemScheduleTableBinding(@NonNull RelativeLayout rootView,
      @NonNull ScheduleHScrollView itemScheduleHscrollview, @NonNull GridView layoutContent,
      @NonNull RelativeLayout layoutDate, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvToday, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.itemScheduleHscrollview = itemScheduleHscrollview;
    this.layoutContent = layoutContent;
    this.layoutDate = layoutDate;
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
  public static ItemScheduleTableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params. An attachToParent of true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleTableBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error after the labeled block can name the first missing
    // view. Each lookup runs only if all the ones before it succeeded.
    int id;
    missingId: {
      id = R.id.item_schedule_hscrollview;
      ScheduleHScrollView itemScheduleHscrollview = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleHscrollview == null) {
        break missingId;
      }

      id = R.id.layout_content;
      GridView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_date;
      RelativeLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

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

      // The root is cast only here, after every lookup succeeded. A wrongly typed root therefore
      // surfaces as ClassCastException, and a missing child is reported before any type error.
      return new ItemScheduleTableBinding((RelativeLayout) rootView, itemScheduleHscrollview,
          layoutContent, layoutDate, tvDate, tvDay, tvToday, tvWeek);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing layout_content gives a name ending in id/layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
