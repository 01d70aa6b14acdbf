/*
 * Gives typed access to the views of the activity_income_overview layout. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by resource id and passes
 * them to the private constructor only if all of them are found. Because an instance can only be
 * built through bind, every public field holds a non-null view once the binding exists. The first
 * absent id aborts the whole binding with a NullPointerException that names it. The binding holds
 * nothing beyond these final references and keeps no other state.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Immutable holder of eighteen public view references plus the private root, each assigned once in
 * the constructor and never reassigned.
 */
public final class ActivityIncomeOverviewBinding implements ViewBinding {
  /**
   * The layout root as received by bind; a root of any other class fails the cast in bind before
   * this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final RelativeLayout rltAlreadySettlement;

  @NonNull
  public final RelativeLayout rltMonth;

  @NonNull
  public final RelativeLayout rltPendingSettlement;

  @NonNull
  public final RelativeLayout rltWeek;

  /**
   * Typed as RiseNumberTextView so callers need no cast; bind's generic lookup is checked against
   * this type on assignment, so a view of another class under this id throws ClassCastException
   * there.
   */
  @NonNull
  public final RiseNumberTextView tvMonthIncome;

  @NonNull
  public final TextView tvMonthIncomeTitle;

  @NonNull
  public final RiseNumberTextView tvNotSettleBalance;

  @NonNull
  public final TextView tvNotSettleBalanceTitle;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final RiseNumberTextView tvTotalIncome;

  @NonNull
  public final RiseNumberTextView tvTotalWithdraw;

  @NonNull
  public final TextView tvTotalWithdrawTitle;

  @NonNull
  public final RiseNumberTextView tvWeekIncome;

  @NonNull
  public final TextView tvWeekIncomeTitle;

  @NonNull
  public final RiseNumberTextView tvYesterdayIncome;

  /**
   * Private so that bind is the only way in; it stores views that bind has already verified as
   * non-null and does not check them again.
   */
  private ActivityIncomeOverviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView content, @NonNull RelativeLayout layoutTitleBar,
      @NonNull RelativeLayout rltAlreadySettlement, @NonNull RelativeLayout rltMonth,
      @NonNull RelativeLayout rltPendingSettlement, @NonNull RelativeLayout rltWeek,
      @NonNull RiseNumberTextView tvMonthIncome, @NonNull TextView tvMonthIncomeTitle,
      @NonNull RiseNumberTextView tvNotSettleBalance, @NonNull TextView tvNotSettleBalanceTitle,
      @NonNull TextView tvSettlement, @NonNull RiseNumberTextView tvTotalIncome,
      @NonNull RiseNumberTextView tvTotalWithdraw, @NonNull TextView tvTotalWithdrawTitle,
      @NonNull RiseNumberTextView tvWeekIncome, @NonNull TextView tvWeekIncomeTitle,
      @NonNull RiseNumberTextView tvYesterdayIncome) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.layoutTitleBar = layoutTitleBar;
    this.rltAlreadySettlement = rltAlreadySettlement;
    this.rltMonth = rltMonth;
    this.rltPendingSettlement = rltPendingSettlement;
    this.rltWeek = rltWeek;
    this.tvMonthIncome = tvMonthIncome;
    this.tvMonthIncomeTitle = tvMonthIncomeTitle;
    this.tvNotSettleBalance = tvNotSettleBalance;
    this.tvNotSettleBalanceTitle = tvNotSettleBalanceTitle;
    this.tvSettlement = tvSettlement;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalWithdraw = tvTotalWithdraw;
    this.tvTotalWithdrawTitle = tvTotalWithdrawTitle;
    this.tvWeekIncome = tvWeekIncome;
    this.tvWeekIncomeTitle = tvWeekIncomeTitle;
    this.tvYesterdayIncome = tvYesterdayIncome;
  }

  /**
   * Returns the same object bind received, narrowed from the plain View that the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout root, and bind needs the root; the parent is still
    // passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_income_overview, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent: with attachToParent true and parent null, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the error code below, while full success
    // returns from inside, so the code after the block runs only when a view is missing. Lookups
    // stop at the first absent id; for example, if back is found but content is not, id holds
    // R.id.content and no later id is searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.rlt_already_settlement;
      RelativeLayout rltAlreadySettlement = ViewBindings.findChildViewById(rootView, id);
      if (rltAlreadySettlement == null) {
        break missingId;
      }

      id = R.id.rlt_month;
      RelativeLayout rltMonth = ViewBindings.findChildViewById(rootView, id);
      if (rltMonth == null) {
        break missingId;
      }

      id = R.id.rlt_pending_settlement;
      RelativeLayout rltPendingSettlement = ViewBindings.findChildViewById(rootView, id);
      if (rltPendingSettlement == null) {
        break missingId;
      }

      id = R.id.rlt_week;
      RelativeLayout rltWeek = ViewBindings.findChildViewById(rootView, id);
      if (rltWeek == null) {
        break missingId;
      }

      id = R.id.tv_month_income;
      RiseNumberTextView tvMonthIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      id = R.id.tv_month_income_title;
      TextView tvMonthIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_settle_balance;
      RiseNumberTextView tvNotSettleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSettleBalance == null) {
        break missingId;
      }

      id = R.id.tv_not_settle_balance_title;
      TextView tvNotSettleBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSettleBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_settlement;
      TextView tvSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlement == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      RiseNumberTextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_withdraw;
      RiseNumberTextView tvTotalWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_total_withdraw_title;
      TextView tvTotalWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_income;
      RiseNumberTextView tvWeekIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekIncome == null) {
        break missingId;
      }

      id = R.id.tv_week_income_title;
      TextView tvWeekIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_income;
      RiseNumberTextView tvYesterdayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncome == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityIncomeOverviewBinding((LinearLayout) rootView, back, content,
          layoutTitleBar, rltAlreadySettlement, rltMonth, rltPendingSettlement, rltWeek,
          tvMonthIncome, tvMonthIncomeTitle, tvNotSettleBalance, tvNotSettleBalanceTitle,
          tvSettlement, tvTotalIncome, tvTotalWithdraw, tvTotalWithdrawTitle, tvWeekIncome,
          tvWeekIncomeTitle, tvYesterdayIncome);
    }
    // Converts the saved id into its full resource name (package, type and entry), so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
