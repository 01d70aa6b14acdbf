/*
 * Binds the item_charge layout, rooted at a LinearLayout, to eight required children: one image,
 * four text views and three plain views. Both inflate overloads route into bind, which resolves
 * every child by id in a fixed order and stops at the first one absent, so a binding it returns
 * never holds a null field. The three View fields are typed only as View, so callers get no
 * widget-specific methods on them without a cast.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvRemark;

  /**
   * Typed as plain View, so a view of any class at this id satisfies the lookup.
   */
  @NonNull
  public final View vMedicalInsurance;

  @NonNull
  public final View vMedicalInsuranceClick;

  @NonNull
  public final View viewDivider;

  private ItemChargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSel,
      @NonNull TextView tvCategory, @NonNull TextView tvFee, @NonNull TextView tvItem,
      @NonNull TextView tvRemark, @NonNull View vMedicalInsurance,
      @NonNull View vMedicalInsuranceClick, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.tvCategory = tvCategory;
    this.tvFee = tvFee;
    this.tvItem = tvItem;
    this.tvRemark = tvRemark;
    this.vMedicalInsurance = vMedicalInsurance;
    this.vMedicalInsuranceClick = vMedicalInsuranceClick;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no container layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is passed only so the root gets layout params from
    // it, and addView below does the attaching. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSel;
      // findChildViewById returns null when no view with this id is found under the root; the
      // typed assignment means a view of another class at this id throws ClassCastException
      // instead of breaking out.
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.vMedicalInsurance;
      View vMedicalInsurance = ViewBindings.findChildViewById(rootView, id);
      if (vMedicalInsurance == null) {
        break missingId;
      }

      id = R.id.vMedicalInsuranceClick;
      View vMedicalInsuranceClick = ViewBindings.findChildViewById(rootView, id);
      if (vMedicalInsuranceClick == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; casting the root throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemChargeBinding((LinearLayout) rootView, ivSel, tvCategory, tvFee, tvItem,
          tvRemark, vMedicalInsurance, vMedicalInsuranceClick, viewDivider);
    }
    // id still holds the value set just before the failed lookup. For example, if only tvFee is
    // absent, ivSel and tvCategory are found, id is R.id.tvFee at the break, and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
