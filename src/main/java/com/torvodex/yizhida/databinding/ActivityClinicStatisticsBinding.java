/*
 * Binds the views of the activity_clinic_statistics layout to typed fields so callers need no
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind, which
 * looks up each of the 22 required child views by id in a fixed order. bind returns an instance
 * only when all of them are found; the first absent id stops the search and is reported in a
 * NullPointerException. The root must be a LinearLayout, and every public field is final and set
 * once by the private constructor.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityClinicStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child view found under the root by the matching id, e.g.
   * btnLeftArrow comes from R.id.btn_left_arrow; none is null once an instance exists, because
   * bind throws before constructing otherwise.
   */
  @NonNull
  public final Button btnLeftArrow;

  @NonNull
  public final Button btnRightArrow;

  @NonNull
  public final CustomDateView customDate;

  @NonNull
  public final LinearLayout lltMiddleOne;

  @NonNull
  public final LinearLayout lltMiddleTwo;

  @NonNull
  public final ListView lvClinicStatistics;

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
  public final TextView tvDate;

  @NonNull
  public final RiseNumberTextView tvNetProfit;

  @NonNull
  public final TextView tvNetProfitTitle;

  @NonNull
  public final RiseNumberTextView tvOutpatientNumbers;

  @NonNull
  public final TextView tvOutpatientNumbersTitle;

  @NonNull
  public final RiseNumberTextView tvPatientAverage;

  @NonNull
  public final TextView tvPatientAverageTitle;

  @NonNull
  public final RiseNumberTextView tvSubsequentVisitRate;

  @NonNull
  public final TextView tvSubsequentVisitRateTitle;

  @NonNull
  public final RiseNumberTextView tvTotalIncome;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check; the parameter order must match the argument list in bind, since many parameters
   * share a type and a swap would still compile.
   */
  private ActivityClinicStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeftArrow, @NonNull Button btnRightArrow,
      @NonNull CustomDateView customDate, @NonNull LinearLayout lltMiddleOne,
      @NonNull LinearLayout lltMiddleTwo, @NonNull ListView lvClinicStatistics,
      @NonNull RadioButton rbCustom, @NonNull RadioButton rbDay, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbYear, @NonNull RadioGroup rgPeriod, @NonNull RelativeLayout rltBtn,
      @NonNull TextView tvDate, @NonNull RiseNumberTextView tvNetProfit,
      @NonNull TextView tvNetProfitTitle, @NonNull RiseNumberTextView tvOutpatientNumbers,
      @NonNull TextView tvOutpatientNumbersTitle, @NonNull RiseNumberTextView tvPatientAverage,
      @NonNull TextView tvPatientAverageTitle, @NonNull RiseNumberTextView tvSubsequentVisitRate,
      @NonNull TextView tvSubsequentVisitRateTitle, @NonNull RiseNumberTextView tvTotalIncome) {
    this.rootView = rootView;
    this.btnLeftArrow = btnLeftArrow;
    this.btnRightArrow = btnRightArrow;
    this.customDate = customDate;
    this.lltMiddleOne = lltMiddleOne;
    this.lltMiddleTwo = lltMiddleTwo;
    this.lvClinicStatistics = lvClinicStatistics;
    this.rbCustom = rbCustom;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rgPeriod = rgPeriod;
    this.rltBtn = rltBtn;
    this.tvDate = tvDate;
    this.tvNetProfit = tvNetProfit;
    this.tvNetProfitTitle = tvNetProfitTitle;
    this.tvOutpatientNumbers = tvOutpatientNumbers;
    this.tvOutpatientNumbersTitle = tvOutpatientNumbersTitle;
    this.tvPatientAverage = tvPatientAverage;
    this.tvPatientAverageTitle = tvPatientAverageTitle;
    this.tvSubsequentVisitRate = tvSubsequentVisitRate;
    this.tvSubsequentVisitRateTitle = tvSubsequentVisitRateTitle;
    this.tvTotalIncome = tvTotalIncome;
  }

  /**
   * Returns the same object bind received, which is the layout's own root and not the parent
   * passed to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout params; the
   * caller attaches the root itself, e.g. with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityClinicStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClinicStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true: with true,
    // LayoutInflater would return the parent instead of the layout root, and bind would search the
    // wrong view. The parent is still passed so the root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_clinic_statistics, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClinicStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_left_arrow;
      // Lookups run in field order, so when several views are missing only the first is reported:
      // a layout lacking both tv_date and tv_total_income names tv_date.
      Button btnLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftArrow == null) {
        break missingId;
      }

      id = R.id.btn_right_arrow;
      Button btnRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnRightArrow == null) {
        break missingId;
      }

      id = R.id.custom_date;
      CustomDateView customDate = ViewBindings.findChildViewById(rootView, id);
      if (customDate == null) {
        break missingId;
      }

      id = R.id.llt_middle_one;
      LinearLayout lltMiddleOne = ViewBindings.findChildViewById(rootView, id);
      if (lltMiddleOne == null) {
        break missingId;
      }

      id = R.id.llt_middle_two;
      LinearLayout lltMiddleTwo = ViewBindings.findChildViewById(rootView, id);
      if (lltMiddleTwo == null) {
        break missingId;
      }

      id = R.id.lv_clinic_statistics;
      ListView lvClinicStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lvClinicStatistics == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_net_profit;
      // The generic result is cast to RiseNumberTextView on assignment; if the layout puts another
      // view class under tv_net_profit, this line throws ClassCastException instead of reaching
      // the missing-view error below.
      RiseNumberTextView tvNetProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvNetProfit == null) {
        break missingId;
      }

      id = R.id.tv_net_profit_title;
      TextView tvNetProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_numbers;
      RiseNumberTextView tvOutpatientNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientNumbers == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_numbers_title;
      TextView tvOutpatientNumbersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientNumbersTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_average;
      RiseNumberTextView tvPatientAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAverage == null) {
        break missingId;
      }

      id = R.id.tv_patient_average_title;
      TextView tvPatientAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAverageTitle == null) {
        break missingId;
      }

      id = R.id.tv_subsequent_visit_rate;
      RiseNumberTextView tvSubsequentVisitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsequentVisitRate == null) {
        break missingId;
      }

      id = R.id.tv_subsequent_visit_rate_title;
      TextView tvSubsequentVisitRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsequentVisitRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      RiseNumberTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // class, even after all 22 children were found.
      return new ActivityClinicStatisticsBinding((LinearLayout) rootView, btnLeftArrow,
          btnRightArrow, customDate, lltMiddleOne, lltMiddleTwo, lvClinicStatistics, rbCustom,
          rbDay, rbMonth, rbYear, rgPeriod, rltBtn, tvDate, tvNetProfit, tvNetProfitTitle,
          tvOutpatientNumbers, tvOutpatientNumbersTitle, tvPatientAverage, tvPatientAverageTitle,
          tvSubsequentVisitRate, tvSubsequentVisitRateTitle, tvTotalIncome);
    }
    // Turns the numeric id into its full resource name, e.g. "com.torvodex.yizhida:id/tv_date", so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break out of the block above; the unchecked exception propagates
    // through either inflate overload to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
