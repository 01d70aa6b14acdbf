/*
 * Binds the item_income_detail layout, a RelativeLayout whose three text views show an amount, its
 * type and a time. bind first takes the root as RelativeLayout1, then resolves the text views by
 * id, and throws naming the first absent one. Both inflate overloads funnel into bind, and the
 * resulting fields are final.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RelativeLayout1 is the root itself, not a child, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeType;

  @NonNull
  public final TextView tvTime;

  private ItemIncomeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.tvIncome = tvIncome;
    this.tvIncomeType = tvIncomeType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; attachToParent true
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

    // The root cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when every child is present. Missing children are then checked as
    // tv_income, tv_income_type, tv_time; for example, if the last two are absent, only
    // tv_income_type is named.
    int id;
    missingId: {
      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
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

      return new ItemIncomeDetailBinding((RelativeLayout) rootView, RelativeLayout1, tvIncome,
          tvIncomeType, tvTime);
    }
    // getResourceName yields the package:type/entry form of the id, so the message names the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
