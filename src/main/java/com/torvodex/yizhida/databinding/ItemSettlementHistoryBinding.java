/*
 * Wraps the item_settlement_history layout, a LinearLayout root with five TextViews, in a typed
 * holder. Both inflate overloads end in bind, which looks up each child by ID and throws if any is
 * absent, so a built instance always holds five non-null views. Callers such as list adapters can
 * keep the instance and reuse the final references instead of searching the view tree again.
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

public final class ItemSettlementHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActualFee;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvStrikeThrough;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ItemSettlementHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActualFee, @NonNull TextView tvPatientName,
      @NonNull TextView tvPayType, @NonNull TextView tvStrikeThrough, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvActualFee = tvActualFee;
    this.tvPatientName = tvPatientName;
    this.tvPayType = tvPayType;
    this.tvStrikeThrough = tvStrikeThrough;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the returned view is the layout root, not the parent,
   * while parent still supplies layout parameters. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ItemSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settlement_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the missing view; a
    // layout without tv_pay_type exits after the third lookup with id equal to R.id.tv_pay_type.
    missingId: {
      id = R.id.tv_actual_fee;
      TextView tvActualFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActualFee == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_strike_through;
      TextView tvStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeThrough == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new ItemSettlementHistoryBinding((LinearLayout) rootView, tvActualFee, tvPatientName,
          tvPayType, tvStrikeThrough, tvTime);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
