/*
 * Binds the activity_finance_statistics layout to a holder of its LinearLayout root and twenty
 * child views. The children are two buttons, an image view, a CustomDateView, a ListView, a
 * RadioGroup with four RadioButtons, three layout containers, four plain text views and three
 * RiseNumberTextView fields from this app's view package. The inflate overloads build the tree and
 * pass it to bind, which looks up all twenty ids in field order and throws on the first absent
 * one. A binding only exists once every lookup has succeeded, so its fields can be read without
 * null checks.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityFinanceStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeftArrow;

  @NonNull
  public final Button btnRightArrow;

  /**
   * Typed as the app's CustomDateView, so bind's generic lookup assigns it without an explicit
   * cast. A view with this id of another class would fail there with ClassCastException.
   */
  @NonNull
  public final CustomDateView customDate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lltMiddleTwo;

  @NonNull
  public final ListView lvDoctorDetail;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbYear;

  /**
   * The four radio buttons are separate fields found by their own ids, not through this group, so
   * each must carry its own id in the layout.
   */
  @NonNull
  public final RadioGroup rgPeriod;

  /**
   * rltBtn and rltTitle are descendants of the root, unlike the root itself, so they go through
   * the id lookup.
   */
  @NonNull
  public final RelativeLayout rltBtn;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView tvDate;

  /**
   * tvExpend, tvProfit and tvTotalIncome share the RiseNumberTextView type, so each must be that
   * class in the layout for the typed lookup to succeed.
   */
  @NonNull
  public final RiseNumberTextView tvExpend;

  @NonNull
  public final TextView tvIndividualAverageTitle;

  @NonNull
  public final RiseNumberTextView tvProfit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RiseNumberTextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalTradesTitle;

  /**
   * Private, so instances come only from bind after every view has been found; each field is
   * assigned once here and is final.
   */
  private ActivityFinanceStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeftArrow, @NonNull Button btnRightArrow,
      @NonNull CustomDateView customDate, @NonNull ImageView ivBack,
      @NonNull LinearLayout lltMiddleTwo, @NonNull ListView lvDoctorDetail,
      @NonNull RadioButton rbCustom, @NonNull RadioButton rbDay, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbYear, @NonNull RadioGroup rgPeriod, @NonNull RelativeLayout rltBtn,
      @NonNull RelativeLayout rltTitle, @NonNull TextView tvDate, @NonNull RiseNumberTextView tvExpend,
      @NonNull TextView tvIndividualAverageTitle, @NonNull RiseNumberTextView tvProfit,
      @NonNull TextView tvTitle, @NonNull RiseNumberTextView tvTotalIncome,
      @NonNull TextView tvTotalTradesTitle) {
    this.rootView = rootView;
    this.btnLeftArrow = btnLeftArrow;
    this.btnRightArrow = btnRightArrow;
    this.customDate = customDate;
    this.ivBack = ivBack;
    this.lltMiddleTwo = lltMiddleTwo;
    this.lvDoctorDetail = lvDoctorDetail;
    this.rbCustom = rbCustom;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rgPeriod = rgPeriod;
    this.rltBtn = rltBtn;
    this.rltTitle = rltTitle;
    this.tvDate = tvDate;
    this.tvExpend = tvExpend;
    this.tvIndividualAverageTitle = tvIndividualAverageTitle;
    this.tvProfit = tvProfit;
    this.tvTitle = tvTitle;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalTradesTitle = tvTotalTradesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, which is what bind
    // needs. addView then does any attaching, so parent must be given when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_finance_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when the block is left, id names the view
      // whose lookup just failed.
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

      id = R.id.lv_doctor_detail;
      ListView lvDoctorDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvDoctorDetail == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      RiseNumberTextView tvExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpend == null) {
        break missingId;
      }

      id = R.id.tv_individual_average_title;
      TextView tvIndividualAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndividualAverageTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      RiseNumberTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      RiseNumberTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_trades_title;
      TextView tvTotalTradesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTradesTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFinanceStatisticsBinding((LinearLayout) rootView, btnLeftArrow,
          btnRightArrow, customDate, ivBack, lltMiddleTwo, lvDoctorDetail, rbCustom, rbDay, rbMonth,
          rbYear, rgPeriod, rltBtn, rltTitle, tvDate, tvExpend, tvIndividualAverageTitle, tvProfit,
          tvTitle, tvTotalIncome, tvTotalTradesTitle);
    }
    // If, say, only rb_month is absent, the lookups from btn_left_arrow through rb_day pass and id
    // stays R.id.rb_month. Its resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
