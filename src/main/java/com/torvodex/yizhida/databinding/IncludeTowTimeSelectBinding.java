/*
 * Wraps an inflated include_tow_time_select layout, whose root must be a LinearLayout, and exposes
 * its WheelView, TextView, ImageView, FrameLayout and plain View children as final fields. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * field a caller sees has already been found and checked non-null. Lookups run in a fixed order
 * and stop at the first missing id, which is reported by resource name in a NullPointerException.
 * An instance holds only these view references and no other state.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

import org.wangchenlong.datescroller.widget.wheel.WheelView;

public final class IncludeTowTimeSelectBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers get the LinearLayout type without a
   * cast; it is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView finishDay;

  @NonNull
  public final WheelView finishMonth;

  @NonNull
  public final WheelView finishYear;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View vDivv;

  @NonNull
  public final WheelView year;

  /**
   * Private so that bind, after all fourteen lookups succeed, is its only caller; it only stores
   * the references and does no checking of its own.
   */
  private IncludeTowTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView finishDay, @NonNull WheelView finishMonth, @NonNull WheelView finishYear,
      @NonNull FrameLayout fl, @NonNull WheelView hour, @NonNull ImageView imageView,
      @NonNull WheelView minute, @NonNull WheelView month, @NonNull TextView tv1,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset, @NonNull View vDivv,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.finishDay = finishDay;
    this.finishMonth = finishMonth;
    this.finishYear = finishYear;
    this.fl = fl;
    this.hour = hour;
    this.imageView = imageView;
    this.minute = minute;
    this.month = month;
    this.tv1 = tv1;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.vDivv = vDivv;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTowTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTowTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // the parent only supplies layout params; the parent is then attached by hand, so
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.include_tow_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTowTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each lookup stores its id before searching, so the break carries the failing id out.
    // Example: if day and finishDay are found but finish_month is not, id holds R.id.finish_month
    // when the block is left, and finish_year and every later lookup never run.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.finish_day;
      WheelView finishDay = ViewBindings.findChildViewById(rootView, id);
      if (finishDay == null) {
        break missingId;
      }

      id = R.id.finish_month;
      WheelView finishMonth = ViewBindings.findChildViewById(rootView, id);
      if (finishMonth == null) {
        break missingId;
      }

      id = R.id.finish_year;
      WheelView finishYear = ViewBindings.findChildViewById(rootView, id);
      if (finishYear == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.vDivv;
      View vDivv = ViewBindings.findChildViewById(rootView, id);
      if (vDivv == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new IncludeTowTimeSelectBinding((LinearLayout) rootView, day, finishDay, finishMonth,
          finishYear, fl, hour, imageView, minute, month, tv1, tvConfirm, tvReset, vDivv, year);
    }
    // getResourceName turns the numeric id into text of the form package:id/finish_month, so the
    // message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
