/*
 * Binds the fragment_medicine_mall layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by id
 * and hands the views to the private constructor. The fields are final, so a binding belongs to
 * one inflated tree and is never re-pointed. If any child is absent, construction stops with a
 * NullPointerException that names that id.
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

/**
 * Each public field is the view found under the matching id; getRoot and cltPortrait both refer to
 * the same top ConstraintLayout.
 */
public final class FragmentMedicineMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView tvMedicineMall;

  @NonNull
  public final TextView tvPurchaseOrder;

  @NonNull
  public final TextView tvSaleWindows;

  @NonNull
  public final View viewBg;

  private FragmentMedicineMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltPortrait, @NonNull ConstraintLayout cltTitle,
      @NonNull ImageView ivAction1, @NonNull ImageView ivAction2, @NonNull ImageView ivBack,
      @NonNull TextView tvDate, @NonNull TextView tvMedicineMall,
      @NonNull TextView tvPurchaseOrder, @NonNull TextView tvSaleWindows, @NonNull View viewBg) {
    this.rootView = rootView;
    this.cltPortrait = cltPortrait;
    this.cltTitle = cltTitle;
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.ivBack = ivBack;
    this.tvDate = tvDate;
    this.tvMedicineMall = tvMedicineMall;
    this.tvPurchaseOrder = tvPurchaseOrder;
    this.tvSaleWindows = tvSaleWindows;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but false is
    // always passed so the call returns the layout root rather than the parent; attaching is then
    // done by hand. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_medicine_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineMallBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; the return inside the block runs only when all nine lookups succeed.
    missingId: {
      // cltPortrait is not looked up: it is the root cast to ConstraintLayout, so a root of
      // another type fails here with ClassCastException before any id is checked.
      ConstraintLayout cltPortrait = (ConstraintLayout) rootView;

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

      // The layout declares this id as iv_back, not ivBack, so renaming it to match the field
      // breaks this lookup.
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

      id = R.id.tvMedicineMall;
      TextView tvMedicineMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineMall == null) {
        break missingId;
      }

      id = R.id.tvPurchaseOrder;
      TextView tvPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseOrder == null) {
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

      return new FragmentMedicineMallBinding((ConstraintLayout) rootView, cltPortrait, cltTitle,
          ivAction1, ivAction2, ivBack, tvDate, tvMedicineMall, tvPurchaseOrder, tvSaleWindows,
          viewBg);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tvDate is reported with an entry ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
