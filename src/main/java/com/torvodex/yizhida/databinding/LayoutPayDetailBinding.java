/*
 * Binds the pay detail layout, a LinearLayout root with five text views, so callers set those
 * fields without repeated lookups. The inflate overloads create the root and hand it to bind,
 * which resolves each id in order and either builds the instance or throws with the missing id's
 * name.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutPayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBillingNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalFeeReal;

  /**
   * Private so instances come only from bind once all five views are found.
   */
  private LayoutPayDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBillingNo,
      @NonNull TextView tvDate, @NonNull TextView tvSeller, @NonNull TextView tvTotalFee,
      @NonNull TextView tvTotalFeeReal) {
    this.rootView = rootView;
    this.tvBillingNo = tvBillingNo;
    this.tvDate = tvDate;
    this.tvSeller = tvSeller;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalFeeReal = tvTotalFeeReal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so the parent only supplies layout params. The root is added
    // afterwards when requested, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_pay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // Checks run from tv_billingNo to tv_totalFeeReal. For example, with tv_date and tv_seller
    // both absent, only tv_date appears in the error.
    missingId: {
      id = R.id.tv_billingNo;
      TextView tvBillingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingNo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tv_totalFee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_totalFeeReal;
      TextView tvTotalFeeReal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeeReal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout, even when
      // every child exists.
      return new LayoutPayDetailBinding((LinearLayout) rootView, tvBillingNo, tvDate, tvSeller,
          tvTotalFee, tvTotalFeeReal);
    }
    // Produces a name such as package:id/tv_totalFee for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
