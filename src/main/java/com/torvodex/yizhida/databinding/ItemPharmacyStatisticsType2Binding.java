/*
 * Holds ready references to the views of the item_pharmacy_statistics_type_2 row: a RelativeLayout
 * root with one ImageView and four TextViews. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each child by id and throws on the first one it cannot
 * find. As a result, every public field is set on any instance that exists.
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

/**
 * The constructor is private, so instances come only from bind, either called directly or reached
 * through inflate.
 */
public final class ItemPharmacyStatisticsType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvItem;

  private ItemPharmacyStatisticsType2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEnter, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvDoctor, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDoctor = tvDoctor;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPharmacyStatisticsType2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPharmacyStatisticsType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for the parent type
    // while adding nothing yet. A null parent is accepted here, but attachToParent true then needs
    // a non-null parent for addView below.
    View root = inflater.inflate(R.layout.item_pharmacy_statistics_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPharmacyStatisticsType2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break, id holds the first missing view
    // in this order. For example, if only tv_date is absent, iv_enter and tv_amount pass and the
    // exception names tv_date.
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemPharmacyStatisticsType2Binding((RelativeLayout) rootView, ivEnter, tvAmount,
          tvDate, tvDoctor, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
