/*
 * Holds typed references to the views of the activity_doctor_statistics layout, so callers can
 * reach each widget without doing their own lookups. An instance comes from one of the two inflate
 * methods, or from bind when the view is already inflated. All three paths end in bind, which
 * looks up sixteen child views by id and hands them to the private constructor. Every field is
 * final and set once, so a binding stays tied to the one view tree it was built from, and getRoot
 * returns that tree's top-level LinearLayout.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CustomDateView;
import com.torvodex.yizhida.view.RiseNumberTextView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityDoctorStatisticsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. Its
   * type matches the layout's root element, which bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeftArrow;

  @NonNull
  public final Button btnRightArrow;

  @NonNull
  public final CheckBox cbDoctorName;

  @NonNull
  public final CustomDateView customDate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivList;

  /**
   * Typed as the sticky-headers library's list view. The declared type must match the class used
   * in the layout, or the assignment in bind fails at run time.
   */
  @NonNull
  public final StickyListHeadersListView lvDoctorDetail;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final RadioGroup rgPeriod;

  @NonNull
  public final RelativeLayout rltBtn;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RiseNumberTextView tvTotalIncome;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null. The constructor itself stores references and performs no checks.
   */
  private ActivityDoctorStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeftArrow, @NonNull Button btnRightArrow, @NonNull CheckBox cbDoctorName,
      @NonNull CustomDateView customDate, @NonNull ImageView ivBack, @NonNull ImageView ivList,
      @NonNull StickyListHeadersListView lvDoctorDetail, @NonNull RadioButton rbCustom,
      @NonNull RadioButton rbDay, @NonNull RadioButton rbMonth, @NonNull RadioButton rbYear,
      @NonNull RadioGroup rgPeriod, @NonNull RelativeLayout rltBtn, @NonNull RelativeLayout rltTitle,
      @NonNull TextView tvDate, @NonNull RiseNumberTextView tvTotalIncome) {
    this.rootView = rootView;
    this.btnLeftArrow = btnLeftArrow;
    this.btnRightArrow = btnRightArrow;
    this.cbDoctorName = cbDoctorName;
    this.customDate = customDate;
    this.ivBack = ivBack;
    this.ivList = ivList;
    this.lvDoctorDetail = lvDoctorDetail;
    this.rbCustom = rbCustom;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rgPeriod = rgPeriod;
    this.rltBtn = rltBtn;
    this.rltTitle = rltTitle;
    this.tvDate = tvDate;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root's layout attributes have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attach is
    // always false. That keeps the returned View as the layout's own root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_doctor_statistics, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only once the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Returns only when all sixteen lookups succeed, and the view passed in must be a LinearLayout
   * because the constructor call casts it.
   */
  @NonNull
  public static ActivityDoctorStatisticsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup when
    // control leaves by break.
    int id;
    // The labeled block acts as a forward jump: any break skips the remaining lookups and the
    // return, and lands on the error path after the block.
    missingId: {
      id = R.id.btn_left_arrow;
      // findChildViewById returns null when no view with this id is found under rootView, and each
      // such null ends binding.
      Button btnLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftArrow == null) {
        break missingId;
      }

      id = R.id.btn_right_arrow;
      Button btnRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnRightArrow == null) {
        break missingId;
      }

      id = R.id.cb_doctor_name;
      CheckBox cbDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (cbDoctorName == null) {
        break missingId;
      }

      id = R.id.custom_date;
      CustomDateView customDate = ViewBindings.findChildViewById(rootView, id);
      if (customDate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.lv_doctor_detail;
      StickyListHeadersListView lvDoctorDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvDoctorDetail == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      // Example: if rb_day is absent, the lookups through rb_custom succeed, id is set to
      // R.id.rb_day, and the check breaks out. The exception then names that id, and rb_month and
      // every later id are never looked up.
      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_year;
      RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
      if (rbYear == null) {
        break missingId;
      }

      id = R.id.rg_period;
      RadioGroup rgPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rgPeriod == null) {
        break missingId;
      }

      id = R.id.rlt_btn;
      RelativeLayout rltBtn = ViewBindings.findChildViewById(rootView, id);
      if (rltBtn == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      RiseNumberTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDoctorStatisticsBinding((LinearLayout) rootView, btnLeftArrow,
          btnRightArrow, cbDoctorName, customDate, ivBack, ivList, lvDoctorDetail, rbCustom, rbDay,
          rbMonth, rbYear, rgPeriod, rltBtn, rltTitle, tvDate, tvTotalIncome);
    }
    // Turns the numeric id left by the failed step into its package-qualified resource name, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
