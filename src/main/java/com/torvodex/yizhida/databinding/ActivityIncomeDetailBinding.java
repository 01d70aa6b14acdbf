/*
 * Binds the activity_income_detail layout: a LinearLayout root with a back ImageView, the
 * rlt_title RelativeLayout and five TextViews (tv_amount, tv_income_type, tv_time, tv_trade_no,
 * tv_yuan). The layout has no includes, so bind only finds and keeps plain views. It checks seven
 * ids in order and returns a binding when all are found; otherwise it throws a
 * NullPointerException naming the first missing one. inflate builds the tree and delegates to
 * bind.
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

public final class ActivityIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's name is the camel-case form of the snake_case id bind searches for, for example
   * ivBack for iv_back.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvIncomeType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final TextView tvYuan;

  private ActivityIncomeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rltTitle, @NonNull TextView tvAmount,
      @NonNull TextView tvIncomeType, @NonNull TextView tvTime, @NonNull TextView tvTradeNo,
      @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rltTitle = rltTitle;
    this.tvAmount = tvAmount;
    this.tvIncomeType = tvIncomeType;
    this.tvTime = tvTime;
    this.tvTradeNo = tvTradeNo;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout parameters. With
    // attachToParent true, addView runs next and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on any break it names the view just missed.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // A view under this id that is not a TextView throws ClassCastException on assignment, not
      // the missing-view exception.
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_income_type;
      TextView tvIncomeType = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityIncomeDetailBinding((LinearLayout) rootView, ivBack, rltTitle, tvAmount,
          tvIncomeType, tvTime, tvTradeNo, tvYuan);
    }
    // For example, if tv_time is missing, tv_trade_no and tv_yuan are never searched, and the
    // message reads "Missing required view with ID: " plus the full name, such as
    // <package>:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
