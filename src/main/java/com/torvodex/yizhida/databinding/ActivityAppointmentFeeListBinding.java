/*
 * Inflates or wraps the appointment fee list layout and hands out its nine children through final
 * fields, with the included title layout wrapped in a LayoutTitleBinding of its own. The
 * constructor is private, so the two inflate overloads and bind are the only ways to get an
 * instance, and both inflate paths end in bind. bind resolves the children by id in a fixed order
 * and stops at the first missing one with a NullPointerException that names it. It also casts the
 * root to RelativeLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityAppointmentFeeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * The view under llt_amount must be a ConstraintLayout; bind assigns the lookup result to this
   * type, so any other view class fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout lltAmount;

  @NonNull
  public final LinearLayout lltBtn;

  @NonNull
  public final RelativeLayout rltFee;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoupe;

  @NonNull
  public final TextView tvLeftTitle;

  private ActivityAppointmentFeeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlus, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull ConstraintLayout lltAmount, @NonNull LinearLayout lltBtn,
      @NonNull RelativeLayout rltFee, @NonNull RecyclerView rv, @NonNull TextView tvAmount,
      @NonNull TextView tvCoupe, @NonNull TextView tvLeftTitle) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.layoutTitle = layoutTitle;
    this.lltAmount = lltAmount;
    this.lltBtn = lltBtn;
    this.rltFee = rltFee;
    this.rv = rv;
    this.tvAmount = tvAmount;
    this.tvCoupe = tvCoupe;
    this.tvLeftTitle = tvLeftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentFeeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent, so the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentFeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left false so the inflated
    // root comes back and can be passed to bind. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_appointment_fee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentFeeListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported by name.
    int id;
    // The ids are checked in the order the fields are declared, and id is updated before each
    // check. If rv were missing, for instance, the break would leave id equal to R.id.rv and the
    // error would name it, without looking at tv_amount or the ids after it.
    missingId: {
      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The view found under layout_title is the root of the included layout and is wrapped here
      // in its own binding object.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.llt_amount;
      ConstraintLayout lltAmount = ViewBindings.findChildViewById(rootView, id);
      if (lltAmount == null) {
        break missingId;
      }

      id = R.id.llt_btn;
      LinearLayout lltBtn = ViewBindings.findChildViewById(rootView, id);
      if (lltBtn == null) {
        break missingId;
      }

      id = R.id.rlt_fee;
      RelativeLayout rltFee = ViewBindings.findChildViewById(rootView, id);
      if (rltFee == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCoupe;
      TextView tvCoupe = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupe == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      return new ActivityAppointmentFeeListBinding((RelativeLayout) rootView, ivPlus,
          binding_layoutTitle, lltAmount, lltBtn, rltFee, rv, tvAmount, tvCoupe, tvLeftTitle);
    }
    // Only reachable by breaking out of the labelled block, so id is always the first required
    // child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
