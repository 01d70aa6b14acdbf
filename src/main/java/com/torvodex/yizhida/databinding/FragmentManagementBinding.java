/*
 * Binds the views of the fragment_management layout to typed, final fields, so code using the
 * screen reads them directly instead of looking each one up itself. The two inflate methods
 * inflate that layout and pass its root to bind, while bind can also be called on a root inflated
 * elsewhere. bind finds 22 views in field order, mapping each snake_case resource id to its
 * camelCase field, for example R.id.iv_back to ivBack. It returns a binding only when all 22 views
 * exist, and otherwise throws on the first one that is absent.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.RiseNumberTextView;

/**
 * Every field is final and is set once by the private constructor, which bind calls only after
 * each lookup returned a view, so all fields of an instance are non-null for its whole life.
 */
public final class FragmentManagementBinding implements ViewBinding {
  /**
   * Private root, typed as RelativeLayout to match the cast in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCashierStatistics;

  @NonNull
  public final Button btnClinicStatistics;

  @NonNull
  public final Button btnFinanceStatistics;

  @NonNull
  public final Button btnPharmacyStatistics;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final LinearLayout lltMiddleOne;

  @NonNull
  public final LinearLayout lltMiddleTwo;

  @NonNull
  public final RelativeLayout rltClinicStatistics;

  @NonNull
  public final RelativeLayout rltPharmacyStatistics;

  @NonNull
  public final RelativeLayout rltTop;

  /**
   * Declared as the project's RiseNumberTextView, like the other fields of that type; bind casts
   * the found view to this class, so a plain TextView under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RiseNumberTextView tvOnlineReservations;

  @NonNull
  public final TextView tvOnlineReservationsTitle;

  @NonNull
  public final RiseNumberTextView tvOutpatientNumbers;

  @NonNull
  public final TextView tvOutpatientNumbersTitle;

  /**
   * The field name is spelled tvOutpatientsIncom, matching R.id.tv_outpatients_incom, while its
   * title field uses Income; a rename must keep the field, the id and the call at the end of bind
   * in step.
   */
  @NonNull
  public final RiseNumberTextView tvOutpatientsIncom;

  @NonNull
  public final TextView tvOutpatientsIncomeTitle;

  @NonNull
  public final RiseNumberTextView tvPharmacyIncome;

  @NonNull
  public final TextView tvPharmacyIncomeTitle;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final RiseNumberTextView tvTodayIncome;

  /**
   * Many parameters share a type such as TextView or RelativeLayout, so a swap in the call at the
   * end of bind would compile yet bind the wrong view; that call must follow this parameter order.
   */
  private FragmentManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCashierStatistics, @NonNull Button btnClinicStatistics,
      @NonNull Button btnFinanceStatistics, @NonNull Button btnPharmacyStatistics,
      @NonNull TextView content, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitleBar, @NonNull LinearLayout lltMiddleOne,
      @NonNull LinearLayout lltMiddleTwo, @NonNull RelativeLayout rltClinicStatistics,
      @NonNull RelativeLayout rltPharmacyStatistics, @NonNull RelativeLayout rltTop,
      @NonNull RiseNumberTextView tvOnlineReservations,
      @NonNull TextView tvOnlineReservationsTitle,
      @NonNull RiseNumberTextView tvOutpatientNumbers,
      @NonNull TextView tvOutpatientNumbersTitle, @NonNull RiseNumberTextView tvOutpatientsIncom,
      @NonNull TextView tvOutpatientsIncomeTitle, @NonNull RiseNumberTextView tvPharmacyIncome,
      @NonNull TextView tvPharmacyIncomeTitle, @NonNull TextView tvSetting,
      @NonNull RiseNumberTextView tvTodayIncome) {
    this.rootView = rootView;
    this.btnCashierStatistics = btnCashierStatistics;
    this.btnClinicStatistics = btnClinicStatistics;
    this.btnFinanceStatistics = btnFinanceStatistics;
    this.btnPharmacyStatistics = btnPharmacyStatistics;
    this.content = content;
    this.ivBack = ivBack;
    this.layoutTitleBar = layoutTitleBar;
    this.lltMiddleOne = lltMiddleOne;
    this.lltMiddleTwo = lltMiddleTwo;
    this.rltClinicStatistics = rltClinicStatistics;
    this.rltPharmacyStatistics = rltPharmacyStatistics;
    this.rltTop = rltTop;
    this.tvOnlineReservations = tvOnlineReservations;
    this.tvOnlineReservationsTitle = tvOnlineReservationsTitle;
    this.tvOutpatientNumbers = tvOutpatientNumbers;
    this.tvOutpatientNumbersTitle = tvOutpatientNumbersTitle;
    this.tvOutpatientsIncom = tvOutpatientsIncom;
    this.tvOutpatientsIncomeTitle = tvOutpatientsIncomeTitle;
    this.tvPharmacyIncome = tvPharmacyIncome;
    this.tvPharmacyIncomeTitle = tvPharmacyIncomeTitle;
    this.tvSetting = tvSetting;
    this.tvTodayIncome = tvTodayIncome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, narrowed by this override from View to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from one, so its layout_ attributes are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root even when a parent is
    // given; the parent only supplies LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_management, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, since addView is then
    // called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after addView has already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static FragmentManagementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // id lives outside the labelled block so that it still holds the id that failed after a break;
    // for example, if the four buttons and content are found but iv_back is not, id stays at
    // R.id.iv_back and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_cashier_statistics;
      // findChildViewById looks among the views below rootView and returns null when none carries
      // the id, which each null check below turns into a break.
      Button btnCashierStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnCashierStatistics == null) {
        break missingId;
      }

      id = R.id.btn_clinic_statistics;
      Button btnClinicStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnClinicStatistics == null) {
        break missingId;
      }

      id = R.id.btn_finance_statistics;
      Button btnFinanceStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnFinanceStatistics == null) {
        break missingId;
      }

      id = R.id.btn_pharmacy_statistics;
      Button btnPharmacyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnPharmacyStatistics == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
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

      id = R.id.rlt_clinic_statistics;
      RelativeLayout rltClinicStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rltClinicStatistics == null) {
        break missingId;
      }

      id = R.id.rlt_pharmacy_statistics;
      RelativeLayout rltPharmacyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rltPharmacyStatistics == null) {
        break missingId;
      }

      id = R.id.rlt_top;
      RelativeLayout rltTop = ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.tv_online_reservations;
      // The assignment casts to RiseNumberTextView, so a view of another class under this id
      // throws ClassCastException here instead of taking the missing-view path.
      RiseNumberTextView tvOnlineReservations = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineReservations == null) {
        break missingId;
      }

      id = R.id.tv_online_reservations_title;
      TextView tvOnlineReservationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineReservationsTitle == null) {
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

      id = R.id.tv_outpatients_incom;
      RiseNumberTextView tvOutpatientsIncom = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientsIncom == null) {
        break missingId;
      }

      id = R.id.tv_outpatients_income_title;
      TextView tvOutpatientsIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientsIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_income;
      RiseNumberTextView tvPharmacyIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyIncome == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_income_title;
      TextView tvPharmacyIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_today_income;
      RiseNumberTextView tvTodayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      // Runs only when all 22 lookups found a view; casting rootView throws ClassCastException if
      // bind was handed a root that is not a RelativeLayout.
      return new FragmentManagementBinding((RelativeLayout) rootView, btnCashierStatistics,
          btnClinicStatistics, btnFinanceStatistics, btnPharmacyStatistics, content, ivBack,
          layoutTitleBar, lltMiddleOne, lltMiddleTwo, rltClinicStatistics, rltPharmacyStatistics,
          rltTop, tvOnlineReservations, tvOnlineReservationsTitle, tvOutpatientNumbers,
          tvOutpatientNumbersTitle, tvOutpatientsIncom, tvOutpatientsIncomeTitle, tvPharmacyIncome,
          tvPharmacyIncomeTitle, tvSetting, tvTodayIncome);
    }
    // The full resource name, such as "com.torvodex.yizhida:id/tv_setting", goes into the message,
    // so the failure points at the exact id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as a NullPointerException whose message carries the resource name,
    // so a missing id shows up at bind time and not at a later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
