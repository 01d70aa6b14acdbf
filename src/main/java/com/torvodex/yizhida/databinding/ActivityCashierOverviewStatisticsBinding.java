/*
 * Binds the activity_cashier_overview_statistics layout to typed final fields. The layout is a
 * LinearLayout root with period radio buttons, arrow buttons, a custom date view, a list, and
 * several number and title text views. Callers use inflate, which builds the tree and hands it to
 * bind, or call bind on an existing tree. bind checks each required view in turn and throws a
 * NullPointerException naming the first missing id. Only when all are present does it call the
 * private constructor, so no instance holds a null field.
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

/**
 * The private constructor makes bind the only source of instances; the class holds references only
 * and leaves text, checked state and listeners to the code that owns it.
 */
public final class ActivityCashierOverviewStatisticsBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeftArrow;

  @NonNull
  public final Button btnRightArrow;

  @NonNull
  public final CustomDateView customDate;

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

  /**
   * The group and its four buttons are each found from the root directly, not through the group.
   */
  @NonNull
  public final RadioGroup rgPeriod;

  @NonNull
  public final RelativeLayout rltBtn;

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
  public final RiseNumberTextView tvTotalIncome;

  private ActivityCashierOverviewStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeftArrow, @NonNull Button btnRightArrow,
      @NonNull CustomDateView customDate, @NonNull LinearLayout lltMiddleTwo,
      @NonNull ListView lvCashierStatistics, @NonNull RadioButton rbCustom,
      @NonNull RadioButton rbDay, @NonNull RadioButton rbMonth, @NonNull RadioButton rbYear,
      @NonNull RadioGroup rgPeriod, @NonNull RelativeLayout rltBtn,
      @NonNull RiseNumberTextView tvCashCount, @NonNull TextView tvCashCountTitle,
      @NonNull TextView tvDate, @NonNull RiseNumberTextView tvReceivableAmount,
      @NonNull TextView tvReceivableAmountTitle, @NonNull RiseNumberTextView tvTotalIncome) {
    this.rootView = rootView;
    this.btnLeftArrow = btnLeftArrow;
    this.btnRightArrow = btnRightArrow;
    this.customDate = customDate;
    this.lltMiddleTwo = lltMiddleTwo;
    this.lvCashierStatistics = lvCashierStatistics;
    this.rbCustom = rbCustom;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rgPeriod = rgPeriod;
    this.rltBtn = rltBtn;
    this.tvCashCount = tvCashCount;
    this.tvCashCountTitle = tvCashCountTitle;
    this.tvDate = tvDate;
    this.tvReceivableAmount = tvReceivableAmount;
    this.tvReceivableAmountTitle = tvReceivableAmountTitle;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierOverviewStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierOverviewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind, and parent still supplies
    // layout params. Attaching is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_cashier_overview_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierOverviewStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step stores its id first so that, after any break, id names the view that could not be
    // found; e.g. a missing rb_month leaves id at R.id.rb_month, and the later views are never
    // looked up.
    missingId: {
      id = R.id.btn_left_arrow;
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
      // findChildViewById returns whatever view type it finds, and assigning the result to
      // CustomDateView adds a cast. The layout must therefore use that class for custom_date, or
      // bind fails with ClassCastException rather than the missing-view message.
      CustomDateView customDate = ViewBindings.findChildViewById(rootView, id);
      if (customDate == null) {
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

      id = R.id.tv_cash_count;
      // The same typing rule applies to the three RiseNumberTextView amounts, while their titles
      // are plain TextView.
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

      id = R.id.tv_total_income;
      RiseNumberTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // shows up as ClassCastException, never as a missing-view error.
      return new ActivityCashierOverviewStatisticsBinding((LinearLayout) rootView, btnLeftArrow,
          btnRightArrow, customDate, lltMiddleTwo, lvCashierStatistics, rbCustom, rbDay, rbMonth,
          rbYear, rgPeriod, rltBtn, tvCashCount, tvCashCountTitle, tvDate, tvReceivableAmount,
          tvReceivableAmountTitle, tvTotalIncome);
    }
    // getResourceName turns the failed id into "package:type/entry", e.g.
    // "com.torvodex.yizhida:id/rg_period", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception also propagates out of inflate, since inflate returns bind's
    // result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
