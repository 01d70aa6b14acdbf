/*
 * Wraps the views of the dialog_select_year_month_day layout: a ConstraintLayout root holding a
 * CheckBox, three WheelView pickers, three TextViews and a plain View. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and builds the binding only when all
 * eight are found. Callers read the public final fields directly, and nothing in the binding
 * changes after construction.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.wheel.WheelView;

public final class DialogSelectYearMonthDayBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot(), whose return type narrows
   * ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbForever;

  @NonNull
  public final WheelView dayWheelView;

  @NonNull
  public final WheelView monthWheelView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final WheelView yearWheelView;

  /**
   * Private, so every instance comes from bind, which has already found each argument in the
   * layout.
   */
  private DialogSelectYearMonthDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbForever, @NonNull WheelView dayWheelView,
      @NonNull WheelView monthWheelView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View viewTitle, @NonNull WheelView yearWheelView) {
    this.rootView = rootView;
    this.cbForever = cbForever;
    this.dayWheelView = dayWheelView;
    this.monthWheelView = monthWheelView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewTitle = viewTitle;
    this.yearWheelView = yearWheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectYearMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no LayoutParams for the root, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectYearMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from that parent
    // without adding it. Attaching is then done by hand below, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_year_month_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectYearMonthDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still holds the view that
      // was not found.
      id = R.id.cbForever;
      CheckBox cbForever = ViewBindings.findChildViewById(rootView, id);
      if (cbForever == null) {
        break missingId;
      }

      id = R.id.dayWheelView;
      WheelView dayWheelView = ViewBindings.findChildViewById(rootView, id);
      if (dayWheelView == null) {
        break missingId;
      }

      id = R.id.monthWheelView;
      WheelView monthWheelView = ViewBindings.findChildViewById(rootView, id);
      if (monthWheelView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.yearWheelView;
      WheelView yearWheelView = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new DialogSelectYearMonthDayBinding((ConstraintLayout) rootView, cbForever,
          dayWheelView, monthWheelView, tvCancel, tvConfirm, tvTitle, viewTitle, yearWheelView);
    }
    // Example: if cbForever is found but dayWheelView is not, id is R.id.dayWheelView here. The
    // message then ends with dayWheelView's full resource name, and the remaining six ids are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
