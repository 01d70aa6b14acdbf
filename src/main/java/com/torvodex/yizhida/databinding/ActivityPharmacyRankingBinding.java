/*
 * Wraps the pharmacy-ranking layout, a LinearLayout root with sixteen typed child views. These
 * include arrow buttons, a check box, a list, radio buttons and a radio group, relative layouts,
 * text views and two views from the app's own view package. The short inflate overload delegates
 * to the long one, which inflates without attaching, adds the root to a parent if asked, and
 * passes it to bind. bind resolves each ID in order and builds the binding only when every lookup
 * succeeds; otherwise it throws with the missing ID.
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
 * The private constructor leaves bind as the only way to get an instance, and bind builds one only
 * after every lookup returns non-null.
 */
public final class ActivityPharmacyRankingBinding implements ViewBinding {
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
  public final ListView lvDoctorDetail;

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
  public final TextView tvTopDrug;

  @NonNull
  public final RiseNumberTextView tvTotalIncome;

  private ActivityPharmacyRankingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeftArrow, @NonNull Button btnRightArrow, @NonNull CheckBox cbDoctorName,
      @NonNull CustomDateView customDate, @NonNull ImageView ivBack,
      @NonNull ListView lvDoctorDetail, @NonNull RadioButton rbCustom, @NonNull RadioButton rbDay,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbYear, @NonNull RadioGroup rgPeriod,
      @NonNull RelativeLayout rltBtn, @NonNull RelativeLayout rltTitle, @NonNull TextView tvDate,
      @NonNull TextView tvTopDrug, @NonNull RiseNumberTextView tvTotalIncome) {
    this.rootView = rootView;
    this.btnLeftArrow = btnLeftArrow;
    this.btnRightArrow = btnRightArrow;
    this.cbDoctorName = cbDoctorName;
    this.customDate = customDate;
    this.ivBack = ivBack;
    this.lvDoctorDetail = lvDoctorDetail;
    this.rbCustom = rbCustom;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rgPeriod = rgPeriod;
    this.rltBtn = rltBtn;
    this.rltTitle = rltTitle;
    this.tvDate = tvDate;
    this.tvTopDrug = tvTopDrug;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind; the sixteen fields are views found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityPharmacyRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmacyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater apply the parent's layout
    // parameters and still return the inflated root rather than the parent, which bind must
    // receive. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pharmacy_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPharmacyRankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // The sixteen lookups run in field order and stop at the first null, so when several views are
    // absent only the earliest one appears in the exception.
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

      id = R.id.cb_doctor_name;
      CheckBox cbDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (cbDoctorName == null) {
        break missingId;
      }

      id = R.id.custom_date;
      // The generic lookup casts to CustomDateView at this assignment. A view with this ID but
      // another class throws ClassCastException instead of breaking out.
      CustomDateView customDate = ViewBindings.findChildViewById(rootView, id);
      if (customDate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_top_drug;
      TextView tvTopDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDrug == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      // This is the last required view, and construction proceeds only after it is found, so a
      // binding is never built with some fields unresolved.
      RiseNumberTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout. Otherwise this throws
      // ClassCastException even though every child was found.
      return new ActivityPharmacyRankingBinding((LinearLayout) rootView, btnLeftArrow, btnRightArrow,
          cbDoctorName, customDate, ivBack, lvDoctorDetail, rbCustom, rbDay, rbMonth, rbYear,
          rgPeriod, rltBtn, rltTitle, tvDate, tvTopDrug, tvTotalIncome);
    }
    // Example: if btn_left_arrow and btn_right_arrow resolve but cb_doctor_name does not, id holds
    // R.id.cb_doctor_name and getResourceName yields its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
