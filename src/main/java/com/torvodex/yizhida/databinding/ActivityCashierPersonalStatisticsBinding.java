/*
 * Connects the views of the activity_cashier_personal_statistics layout to typed final fields, so
 * callers reach each widget without their own findViewById calls. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up all twenty-one required children by id, in a
 * fixed order, and calls the private constructor only when every one is found. Otherwise it throws
 * an exception naming the first id that was absent. The LinearLayout root is held privately and
 * handed out through getRoot.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

/**
 * Instances come only from bind through the private constructor, so once a binding exists every
 * public field refers to a real view inside the bound layout.
 */
public final class ActivityCashierPersonalStatisticsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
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
  public final LinearLayout lltMiddleTwo;

  @NonNull
  public final ListView lvCashierStatistics;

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

  /**
   * Declared as the project's RiseNumberTextView, so the view with id tv_cash_count in the layout
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final RiseNumberTextView tvCashCount;

  @NonNull
  public final TextView tvCashCountTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RiseNumberTextView tvReceivableAmount;

  @NonNull
  public final TextView tvReceivableAmountTitle;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final RiseNumberTextView tvTotalIncome;

  /**
   * Only stores references; bind has already checked that none of the arguments is null before
   * calling it.
   */
  private ActivityCashierPersonalStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeftArrow, @NonNull Button btnRightArrow, @NonNull CheckBox cbDoctorName,
      @NonNull CustomDateView customDate, @NonNull ImageView ivBack,
      @NonNull LinearLayout lltMiddleTwo, @NonNull ListView lvCashierStatistics,
      @NonNull RadioButton rbCustom, @NonNull RadioButton rbDay, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbYear, @NonNull RadioGroup rgPeriod, @NonNull RelativeLayout rltBtn,
      @NonNull RelativeLayout rltTitle, @NonNull RiseNumberTextView tvCashCount,
      @NonNull TextView tvCashCountTitle, @NonNull TextView tvDate,
      @NonNull RiseNumberTextView tvReceivableAmount, @NonNull TextView tvReceivableAmountTitle,
      @NonNull TextView tvReview, @NonNull RiseNumberTextView tvTotalIncome) {
    this.rootView = rootView;
    this.btnLeftArrow = btnLeftArrow;
    this.btnRightArrow = btnRightArrow;
    this.cbDoctorName = cbDoctorName;
    this.customDate = customDate;
    this.ivBack = ivBack;
    this.lltMiddleTwo = lltMiddleTwo;
    this.lvCashierStatistics = lvCashierStatistics;
    this.rbCustom = rbCustom;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rgPeriod = rgPeriod;
    this.rltBtn = rltBtn;
    this.rltTitle = rltTitle;
    this.tvCashCount = tvCashCount;
    this.tvCashCountTitle = tvCashCountTitle;
    this.tvDate = tvDate;
    this.tvReceivableAmount = tvReceivableAmount;
    this.tvReceivableAmountTitle = tvReceivableAmountTitle;
    this.tvReview = tvReview;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and receives no layout params
   * from a container.
   */
  @NonNull
  public static ActivityCashierPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params
    // matching the parent, while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.activity_cashier_personal_statistics, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // one-argument overload always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierPersonalStatisticsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id being checked when a lookup fails is still
    // available after the break.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // exception code only when some required view is missing.
    missingId: {
      id = R.id.btn_left_arrow;
      // findChildViewById is generic, so its result is cast to Button at this assignment; a view
      // with this id but of another type throws ClassCastException instead of the missing-view
      // error.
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

      id = R.id.llt_middle_two;
      LinearLayout lltMiddleTwo = ViewBindings.findChildViewById(rootView, id);
      if (lltMiddleTwo == null) {
        break missingId;
      }

      id = R.id.lv_cashier_statistics;
      ListView lvCashierStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lvCashierStatistics == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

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

      id = R.id.tv_cash_count;
      RiseNumberTextView tvCashCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashCount == null) {
        break missingId;
      }

      id = R.id.tv_cash_count_title;
      TextView tvCashCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_receivable_amount;
      RiseNumberTextView tvReceivableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableAmount == null) {
        break missingId;
      }

      id = R.id.tv_receivable_amount_title;
      TextView tvReceivableAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      RiseNumberTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ActivityCashierPersonalStatisticsBinding((LinearLayout) rootView, btnLeftArrow,
          btnRightArrow, cbDoctorName, customDate, ivBack, lltMiddleTwo, lvCashierStatistics,
          rbCustom, rbDay, rbMonth, rbYear, rgPeriod, rltBtn, rltTitle, tvCashCount,
          tvCashCountTitle, tvDate, tvReceivableAmount, tvReceivableAmountTitle, tvReview,
          tvTotalIncome);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if
    // cb_doctor_name is the first absent view, id still holds R.id.cb_doctor_name and the message
    // ends in ":id/cb_doctor_name", with the app package before it.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so the message names only one id even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
