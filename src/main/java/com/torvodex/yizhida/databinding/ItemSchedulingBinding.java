/*
 * Binds the item_scheduling layout, a RelativeLayout row with a SwitchButton, three LinearLayout
 * sections, three TimeRangView fields and a name TextView. The inflate overloads build the view
 * tree and hand it to bind, which must find all eight children before it constructs the binding.
 * The fields are final, so the set of bound views stays fixed for the binding's lifetime.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.TimeRangView;
import com.torvodex.yizhida.view.switchbtn.SwitchButton;

public final class ItemSchedulingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutScheduling;

  @NonNull
  public final LinearLayout layoutVacation;

  /**
   * rangTime1 to rangTime3 are three separate views with ids rang_time1 to rang_time3. They are
   * bound in that order, and each one must exist.
   */
  @NonNull
  public final TimeRangView rangTime1;

  @NonNull
  public final TimeRangView rangTime2;

  @NonNull
  public final TimeRangView rangTime3;

  @NonNull
  public final TextView tvName;

  private ItemSchedulingBinding(@NonNull RelativeLayout rootView, @NonNull SwitchButton btnSwitch,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutScheduling,
      @NonNull LinearLayout layoutVacation, @NonNull TimeRangView rangTime1,
      @NonNull TimeRangView rangTime2, @NonNull TimeRangView rangTime3, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.layoutName = layoutName;
    this.layoutScheduling = layoutScheduling;
    this.layoutVacation = layoutVacation;
    this.rangTime1 = rangTime1;
    this.rangTime2 = rangTime2;
    this.rangTime3 = rangTime3;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view itself. The explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulingBinding bind(@NonNull View rootView) {
    // Holds the last id attempted, which is read after the labeled block to build the error
    // message.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that returns null breaks out. If btn_switch
      // is missing, none of the other seven ids are searched.
      id = R.id.btn_switch;
      SwitchButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_scheduling;
      LinearLayout layoutScheduling = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduling == null) {
        break missingId;
      }

      id = R.id.layout_vacation;
      LinearLayout layoutVacation = ViewBindings.findChildViewById(rootView, id);
      if (layoutVacation == null) {
        break missingId;
      }

      id = R.id.rang_time1;
      TimeRangView rangTime1 = ViewBindings.findChildViewById(rootView, id);
      if (rangTime1 == null) {
        break missingId;
      }

      id = R.id.rang_time2;
      TimeRangView rangTime2 = ViewBindings.findChildViewById(rootView, id);
      if (rangTime2 == null) {
        break missingId;
      }

      id = R.id.rang_time3;
      TimeRangView rangTime3 = ViewBindings.findChildViewById(rootView, id);
      if (rangTime3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens only once all eight children are found.
      return new ItemSchedulingBinding((RelativeLayout) rootView, btnSwitch, layoutName,
          layoutScheduling, layoutVacation, rangTime1, rangTime2, rangTime3, tvName);
    }
    // Reached only through break, meaning some required child id is absent under rootView. The
    // failure is thrown as NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
