/*
 * Holds the views of the activity_schedule_edit layout in typed final fields, including the app's
 * own SwitchButton, HourMinuteWheelView and three TimeRangView views. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up twelve child ids in order and builds
 * the binding only when all are present; the first missing id raises a NullPointerException naming
 * it. The root must be a RelativeLayout, which bind casts to and getRoot returns.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.HourMinuteWheelView;
import com.torvodex.yizhida.view.TimeRangView;
import com.torvodex.yizhida.view.switchbtn.SwitchButton;

public final class ActivityScheduleEditBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the child bind found under the matching id, and none is null once the
   * binding exists.
   */
  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final EditText etScheduleName;

  @NonNull
  public final HourMinuteWheelView layoutContent;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutScheduling;

  @NonNull
  public final LinearLayout layoutVacation;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llIsUse;

  @NonNull
  public final TimeRangView rangTime1;

  @NonNull
  public final TimeRangView rangTime2;

  @NonNull
  public final TimeRangView rangTime3;

  @NonNull
  public final TextView tvName;

  /**
   * Private so instances come only from bind. The three TimeRangView and five LinearLayout
   * parameters share types, so swapping two in the call at the end of bind would compile yet bind,
   * for example, rangTime1 to the view meant for rangTime2.
   */
  private ActivityScheduleEditBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton btnSwitch, @NonNull EditText etScheduleName,
      @NonNull HourMinuteWheelView layoutContent, @NonNull LinearLayout layoutName,
      @NonNull LinearLayout layoutScheduling, @NonNull LinearLayout layoutVacation,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llIsUse, @NonNull TimeRangView rangTime1,
      @NonNull TimeRangView rangTime2, @NonNull TimeRangView rangTime3, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.etScheduleName = etScheduleName;
    this.layoutContent = layoutContent;
    this.layoutName = layoutName;
    this.layoutScheduling = layoutScheduling;
    this.layoutVacation = layoutVacation;
    this.llHead = llHead;
    this.llIsUse = llIsUse;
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
  public static ActivityScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root get layout params from parent while
    // the inflater still returns the root, which bind requires.
    View root = inflater.inflate(R.layout.activity_schedule_edit, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in the order of the constructor's arguments. If rang_time2 and tv_name are both
    // missing, id still holds rang_time2 when the block is left, so only that id is reported.
    missingId: {
      id = R.id.btn_switch;
      SwitchButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.et_scheduleName;
      EditText etScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (etScheduleName == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The id layout_content must hold an HourMinuteWheelView. The generic result is cast on
      // assignment, so any other view class throws ClassCastException here instead of reaching the
      // null check.
      HourMinuteWheelView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_isUse;
      LinearLayout llIsUse = ViewBindings.findChildViewById(rootView, id);
      if (llIsUse == null) {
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

      // The cast to RelativeLayout runs only after all twelve lookups pass, and throws
      // ClassCastException if the layout's root is another type.
      return new ActivityScheduleEditBinding((RelativeLayout) rootView, btnSwitch, etScheduleName,
          layoutContent, layoutName, layoutScheduling, layoutVacation, llHead, llIsUse, rangTime1,
          rangTime2, rangTime3, tvName);
    }
    // getResourceName gives the id's full resource name, for example one ending in id/btn_switch,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
