/*
 * Holds typed references to every view of the activity_pharmacy_statistics layout, so callers need
 * no repeated id lookups. Either inflate overload builds the view tree from that layout and passes
 * its root to bind, which finds each required child by id in a fixed order and only then calls the
 * private constructor. A binding is only produced with all twenty-six child views present and the
 * root cast to LinearLayout; otherwise bind throws before any binding exists. All fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityPharmacyStatisticsBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot; bind casts the
   * view it is given to LinearLayout, so the layout's top view must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once by bind to a view found under the root by its matching id,
   * and none of them can be null in a built binding.
   */
  @NonNull
  public final Button btnLeftArrow;

  @NonNull
  public final Button btnRightArrow;

  @NonNull
  public final CustomDateView customDate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBill;

  @NonNull
  public final LinearLayout lltMiddleOne;

  @NonNull
  public final LinearLayout lltMiddleTwo;

  /**
   * Typed as the sticky-header list class from the imported library rather than a plain ListView,
   * so callers get that class's API without a cast.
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

  /**
   * Five of the value fields use the RiseNumberTextView type while their title labels are plain
   * TextView; the field type comes from the lookup, so callers use the subclass directly.
   */
  @NonNull
  public final RiseNumberTextView tvDrugTotalExpenditure;

  @NonNull
  public final TextView tvDrugTotalExpenditureTitle;

  @NonNull
  public final RiseNumberTextView tvIndividualAverage;

  @NonNull
  public final TextView tvIndividualAverageTitle;

  @NonNull
  public final RiseNumberTextView tvNetProfit;

  @NonNull
  public final TextView tvNetProfitTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RiseNumberTextView tvTotalIncome;

  @NonNull
  public final RiseNumberTextView tvTotalTrades;

  @NonNull
  public final TextView tvTotalTradesTitle;

  /**
   * Private, so the only way to obtain a binding is through bind, which has already checked every
   * view; the arguments are stored as given.
   */
  private ActivityPharmacyStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeftArrow, @NonNull Button btnRightArrow, @NonNull CustomDateView customDate,
      @NonNull ImageView ivBack, @NonNull ImageView ivBill, @NonNull LinearLayout lltMiddleOne,
      @NonNull LinearLayout lltMiddleTwo, @NonNull StickyListHeadersListView lvDoctorDetail,
      @NonNull RadioButton rbCustom, @NonNull RadioButton rbDay, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbYear, @NonNull RadioGroup rgPeriod, @NonNull RelativeLayout rltBtn,
      @NonNull RelativeLayout rltTitle, @NonNull TextView tvDate,
      @NonNull RiseNumberTextView tvDrugTotalExpenditure,
      @NonNull TextView tvDrugTotalExpenditureTitle,
      @NonNull RiseNumberTextView tvIndividualAverage,
      @NonNull TextView tvIndividualAverageTitle, @NonNull RiseNumberTextView tvNetProfit,
      @NonNull TextView tvNetProfitTitle, @NonNull TextView tvTitle,
      @NonNull RiseNumberTextView tvTotalIncome, @NonNull RiseNumberTextView tvTotalTrades,
      @NonNull TextView tvTotalTradesTitle) {
    this.rootView = rootView;
    this.btnLeftArrow = btnLeftArrow;
    this.btnRightArrow = btnRightArrow;
    this.customDate = customDate;
    this.ivBack = ivBack;
    this.ivBill = ivBill;
    this.lltMiddleOne = lltMiddleOne;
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
    this.tvDrugTotalExpenditure = tvDrugTotalExpenditure;
    this.tvDrugTotalExpenditureTitle = tvDrugTotalExpenditureTitle;
    this.tvIndividualAverage = tvIndividualAverage;
    this.tvIndividualAverageTitle = tvIndividualAverageTitle;
    this.tvNetProfit = tvNetProfit;
    this.tvNetProfitTitle = tvNetProfitTitle;
    this.tvTitle = tvTitle;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalTrades = tvTotalTrades;
    this.tvTotalTradesTitle = tvTotalTradesTitle;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityPharmacyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmacyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: the inflater then returns
    // the layout's own top view rather than the parent, and any given parent still supplies layout
    // params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pharmacy_statistics, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view with ViewBindings.findChildViewById beneath rootView, in the order
   * the fields are declared; each result is cast to its local variable's type, so a view with the
   * right id but an incompatible class fails with ClassCastException rather than being treated as
   * missing.
   */
  @NonNull
  public static ActivityPharmacyStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup so that, on break, it names the view that failed;
      // btn_left_arrow is checked first, so if every view were absent the message would name it
      // alone.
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

      id = R.id.iv_bill;
      ImageView ivBill = ViewBindings.findChildViewById(rootView, id);
      if (ivBill == null) {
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

      id = R.id.tv_drug_total_expenditure;
      RiseNumberTextView tvDrugTotalExpenditure = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugTotalExpenditure == null) {
        break missingId;
      }

      id = R.id.tv_drug_total_expenditure_title;
      TextView tvDrugTotalExpenditureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugTotalExpenditureTitle == null) {
        break missingId;
      }

      id = R.id.tv_individual_average;
      RiseNumberTextView tvIndividualAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvIndividualAverage == null) {
        break missingId;
      }

      id = R.id.tv_individual_average_title;
      TextView tvIndividualAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndividualAverageTitle == null) {
        break missingId;
      }

      id = R.id.tv_net_profit;
      RiseNumberTextView tvNetProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvNetProfit == null) {
        break missingId;
      }

      id = R.id.tv_net_profit_title;
      TextView tvNetProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetProfitTitle == null) {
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

      id = R.id.tv_total_trades;
      RiseNumberTextView tvTotalTrades = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrades == null) {
        break missingId;
      }

      id = R.id.tv_total_trades_title;
      TextView tvTotalTradesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTradesTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the LinearLayout cast comes last, so a
      // root of another type throws ClassCastException only after every child was found.
      return new ActivityPharmacyStatisticsBinding((LinearLayout) rootView, btnLeftArrow,
          btnRightArrow, customDate, ivBack, ivBill, lltMiddleOne, lltMiddleTwo, lvDoctorDetail,
          rbCustom, rbDay, rbMonth, rbYear, rgPeriod, rltBtn, rltTitle, tvDate,
          tvDrugTotalExpenditure, tvDrugTotalExpenditureTitle, tvIndividualAverage,
          tvIndividualAverageTitle, tvNetProfit, tvNetProfitTitle, tvTitle, tvTotalIncome,
          tvTotalTrades, tvTotalTradesTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of inflate or bind never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
