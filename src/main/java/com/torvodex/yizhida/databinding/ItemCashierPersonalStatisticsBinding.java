/*
 * Holds direct references to the five required child views of the item_cashier_personal_statistics
 * layout, whose root is a RelativeLayout. A caller either inflates the layout through one of the
 * inflate overloads, both of which end in bind, or calls bind on a view tree it already has. bind
 * looks up each child by id and builds the object only if every one is found. The fields are final
 * and set once in the private constructor, so a binding stays tied to one view tree.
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

public final class ItemCashierPersonalStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvActualFee;

  @NonNull
  public final TextView tvAdjustFee;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvTime;

  private ItemCashierPersonalStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvActualFee, @NonNull TextView tvAdjustFee,
      @NonNull TextView tvPatientName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvActualFee = tvActualFee;
    this.tvAdjustFee = tvAdjustFee;
    this.tvPatientName = tvPatientName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashierPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashierPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; passing
    // parent still lets the inflater build layout params for the root. If attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_cashier_personal_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashierPersonalStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break out of this block leaves id holding the
    // first missing view in this order, and that id is the one the message below reports.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_actual_fee;
      TextView tvActualFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActualFee == null) {
        break missingId;
      }

      id = R.id.tv_adjust_fee;
      TextView tvAdjustFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustFee == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ItemCashierPersonalStatisticsBinding((RelativeLayout) rootView, ivSelected,
          tvActualFee, tvAdjustFee, tvPatientName, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
