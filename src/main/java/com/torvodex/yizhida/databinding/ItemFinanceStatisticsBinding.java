/*
 * Maps the item_finance_statistics layout onto a holder with a RelativeLayout root, one ImageView
 * and five TextViews. inflate creates the view tree and hands its root to bind. bind resolves the
 * six children by id, in the order the fields are declared, and passes them to the private
 * constructor. A failed lookup ends the search at once and throws with the name of that id, so a
 * returned holder never contains null references.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemFinanceStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFinanceType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order matches the lookup order in bind, and each view is stored as-is in its final
   * field.
   */
  private ItemFinanceStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEnter, @NonNull TextView tvAmount, @NonNull TextView tvFinanceType,
      @NonNull TextView tvName, @NonNull TextView tvPayStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.tvAmount = tvAmount;
    this.tvFinanceType = tvFinanceType;
    this.tvName = tvName;
    this.tvPayStatus = tvPayStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. It is added with addView only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_finance_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child being searched, so a break leaves it pointing at the first one not
    // found. For example, if iv_enter, tv_amount and tv_finance_type are found but tv_name is not,
    // the message names tv_name, and tv_pay_status and tv_time are not looked up.
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_finance_type;
      TextView tvFinanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      // Last lookup. Once tv_time is found, all six children exist and the holder can be built.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the inflated root
      // has another type.
      return new ItemFinanceStatisticsBinding((RelativeLayout) rootView, ivEnter, tvAmount,
          tvFinanceType, tvName, tvPayStatus, tvTime);
    }
    // Reached only through a break from the block above, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
