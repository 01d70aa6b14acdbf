/*
 * Binds the views of the fragment_pharmacy layout to public fields along the same path: both
 * inflate methods end in bind, which finds nine child views in order and throws on the first
 * absent id. The root itself is exposed twice, privately as rootView and publicly as cltPortrait.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class FragmentPharmacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout cltPortrait;

  @NonNull
  public final ConstraintLayout cltTitle;

  @NonNull
  public final ImageView ivAction1;

  @NonNull
  public final ImageView ivAction2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSaleDrug;

  @NonNull
  public final TextView tvSaleRecord;

  @NonNull
  public final TextView tvSaleWindows;

  /**
   * Typed as plain View, so a view of any class under viewBg is accepted without a cast failure.
   */
  @NonNull
  public final View viewBg;

  private FragmentPharmacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltPortrait, @NonNull ConstraintLayout cltTitle,
      @NonNull ImageView ivAction1, @NonNull ImageView ivAction2, @NonNull ImageView ivBack,
      @NonNull TextView tvDate, @NonNull TextView tvSaleDrug, @NonNull TextView tvSaleRecord,
      @NonNull TextView tvSaleWindows, @NonNull View viewBg) {
    this.rootView = rootView;
    this.cltPortrait = cltPortrait;
    this.cltTitle = cltTitle;
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.ivBack = ivBack;
    this.tvDate = tvDate;
    this.tvSaleDrug = tvSaleDrug;
    this.tvSaleRecord = tvSaleRecord;
    this.tvSaleWindows = tvSaleWindows;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pharmacy, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPharmacyBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when every child exists.
    ConstraintLayout cltPortrait = (ConstraintLayout) rootView;

    int id;
    // Each step sets id before its lookup and breaks on null, so only the first absent view in
    // this order is reported.
    missingId: {
      id = R.id.cltTitle;
      ConstraintLayout cltTitle = ViewBindings.findChildViewById(rootView, id);
      if (cltTitle == null) {
        break missingId;
      }

      id = R.id.ivAction1;
      ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction1 == null) {
        break missingId;
      }

      id = R.id.ivAction2;
      ImageView ivAction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSaleDrug;
      TextView tvSaleDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDrug == null) {
        break missingId;
      }

      id = R.id.tvSaleRecord;
      TextView tvSaleRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleRecord == null) {
        break missingId;
      }

      id = R.id.tvSaleWindows;
      TextView tvSaleWindows = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleWindows == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and this always succeeds because the same
      // cast already passed above.
      return new FragmentPharmacyBinding((ConstraintLayout) rootView, cltPortrait, cltTitle,
          ivAction1, ivAction2, ivBack, tvDate, tvSaleDrug, tvSaleRecord, tvSaleWindows, viewBg);
    }
    // id still holds the failed lookup's value; with tvDate absent it is R.id.tvDate, and the
    // message ends in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
