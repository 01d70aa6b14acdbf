/*
 * Binds the il_year_limit layout: a root ConstraintLayout holding three nested ConstraintLayouts
 * (clOneYear, clThreeYear and clTowYear) and fifteen text views. The text views form three groups
 * of five named One, Three and Tow, each group with a plain, Discount, Money, Yuan and Yuan2 view.
 * inflate builds the tree and passes it to bind, which looks up all eighteen children and fails on
 * the first one absent. The resulting object only stores references, keeps no other state and has
 * only final fields.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class IlYearLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child container for the One group. The tv fields are looked up from the root, so they are
   * found whether or not they are nested inside it.
   */
  @NonNull
  public final ConstraintLayout clOneYear;

  @NonNull
  public final ConstraintLayout clThreeYear;

  @NonNull
  public final ConstraintLayout clTowYear;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOneDiscount;

  @NonNull
  public final TextView tvOneMoney;

  @NonNull
  public final TextView tvOneYuan;

  @NonNull
  public final TextView tvOneYuan2;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvThreeDiscount;

  @NonNull
  public final TextView tvThreeMoney;

  @NonNull
  public final TextView tvThreeYuan;

  @NonNull
  public final TextView tvThreeYuan2;

  @NonNull
  public final TextView tvTow;

  @NonNull
  public final TextView tvTowDiscount;

  @NonNull
  public final TextView tvTowMoney;

  @NonNull
  public final TextView tvTowYuan;

  @NonNull
  public final TextView tvTowYuan2;

  /**
   * Private, and its only call is in bind, so every argument has already passed its null check.
   * All parameters are positional and most share the type TextView, so a swapped argument would
   * still compile but wire the wrong view to a field.
   */
  private IlYearLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOneYear, @NonNull ConstraintLayout clThreeYear,
      @NonNull ConstraintLayout clTowYear, @NonNull TextView tvOne,
      @NonNull TextView tvOneDiscount, @NonNull TextView tvOneMoney, @NonNull TextView tvOneYuan,
      @NonNull TextView tvOneYuan2, @NonNull TextView tvThree, @NonNull TextView tvThreeDiscount,
      @NonNull TextView tvThreeMoney, @NonNull TextView tvThreeYuan,
      @NonNull TextView tvThreeYuan2, @NonNull TextView tvTow, @NonNull TextView tvTowDiscount,
      @NonNull TextView tvTowMoney, @NonNull TextView tvTowYuan, @NonNull TextView tvTowYuan2) {
    this.rootView = rootView;
    this.clOneYear = clOneYear;
    this.clThreeYear = clThreeYear;
    this.clTowYear = clTowYear;
    this.tvOne = tvOne;
    this.tvOneDiscount = tvOneDiscount;
    this.tvOneMoney = tvOneMoney;
    this.tvOneYuan = tvOneYuan;
    this.tvOneYuan2 = tvOneYuan2;
    this.tvThree = tvThree;
    this.tvThreeDiscount = tvThreeDiscount;
    this.tvThreeMoney = tvThreeMoney;
    this.tvThreeYuan = tvThreeYuan;
    this.tvThreeYuan2 = tvThreeYuan2;
    this.tvTow = tvTow;
    this.tvTowDiscount = tvTowDiscount;
    this.tvTowMoney = tvTowMoney;
    this.tvTowYuan = tvTowYuan;
    this.tvTowYuan2 = tvTowYuan2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IlYearLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IlYearLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root by hand.
    // This way bind always receives the layout's own root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.il_year_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IlYearLimitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Containers are checked before the text views. With clThreeYear missing, the block exits
      // while id is R.id.clThreeYear, and no text view is looked up at all.
      id = R.id.clOneYear;
      ConstraintLayout clOneYear = ViewBindings.findChildViewById(rootView, id);
      if (clOneYear == null) {
        break missingId;
      }

      id = R.id.clThreeYear;
      ConstraintLayout clThreeYear = ViewBindings.findChildViewById(rootView, id);
      if (clThreeYear == null) {
        break missingId;
      }

      id = R.id.clTowYear;
      ConstraintLayout clTowYear = ViewBindings.findChildViewById(rootView, id);
      if (clTowYear == null) {
        break missingId;
      }

      // Each group's five views are checked in the order plain, Discount, Money, Yuan, Yuan2, and
      // the groups in the order One, Three, Tow, matching the constructor's parameter order.
      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvOneDiscount;
      TextView tvOneDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDiscount == null) {
        break missingId;
      }

      id = R.id.tvOneMoney;
      TextView tvOneMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMoney == null) {
        break missingId;
      }

      id = R.id.tvOneYuan;
      TextView tvOneYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYuan == null) {
        break missingId;
      }

      id = R.id.tvOneYuan2;
      TextView tvOneYuan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYuan2 == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvThreeDiscount;
      TextView tvThreeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDiscount == null) {
        break missingId;
      }

      id = R.id.tvThreeMoney;
      TextView tvThreeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeMoney == null) {
        break missingId;
      }

      id = R.id.tvThreeYuan;
      TextView tvThreeYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeYuan == null) {
        break missingId;
      }

      id = R.id.tvThreeYuan2;
      TextView tvThreeYuan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeYuan2 == null) {
        break missingId;
      }

      id = R.id.tvTow;
      TextView tvTow = ViewBindings.findChildViewById(rootView, id);
      if (tvTow == null) {
        break missingId;
      }

      id = R.id.tvTowDiscount;
      TextView tvTowDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTowDiscount == null) {
        break missingId;
      }

      id = R.id.tvTowMoney;
      TextView tvTowMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTowMoney == null) {
        break missingId;
      }

      id = R.id.tvTowYuan;
      TextView tvTowYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTowYuan == null) {
        break missingId;
      }

      id = R.id.tvTowYuan2;
      TextView tvTowYuan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTowYuan2 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed, so every field of the new binding is
      // non-null as annotated. The root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new IlYearLimitBinding((ConstraintLayout) rootView, clOneYear, clThreeYear, clTowYear,
          tvOne, tvOneDiscount, tvOneMoney, tvOneYuan, tvOneYuan2, tvThree, tvThreeDiscount,
          tvThreeMoney, tvThreeYuan, tvThreeYuan2, tvTow, tvTowDiscount, tvTowMoney, tvTowYuan,
          tvTowYuan2);
    }
    // Only reached through a break, and id then names the first missing child. getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
