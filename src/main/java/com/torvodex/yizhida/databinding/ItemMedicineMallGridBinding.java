/*
 * Holds typed references to the views of the grid-style medicine item layout. The inflate
 * overloads build the layout and hand its root to bind, which resolves ten views by id under that
 * root and constructs the binding only when every one is found. The container field is not looked
 * up: it is the root itself, so cltContainer and getRoot return the same object.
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

public final class ItemMedicineMallGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes to it such as padding, click listeners or visibility
   * affect the whole item.
   */
  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDiscounts;

  @NonNull
  public final ImageView ivMedicine;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvSpecification;

  private ItemMedicineMallGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDiscounts, @NonNull ImageView ivMedicine, @NonNull TextView tvCategory,
      @NonNull TextView tvEnter, @NonNull TextView tvManufacturer, @NonNull TextView tvMedicineName,
      @NonNull TextView tvPrice, @NonNull TextView tvProvider, @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
    this.ivArrow = ivArrow;
    this.ivDiscounts = ivDiscounts;
    this.ivMedicine = ivMedicine;
    this.tvCategory = tvCategory;
    this.tvEnter = tvEnter;
    this.tvManufacturer = tvManufacturer;
    this.tvMedicineName = tvMedicineName;
    this.tvPrice = tvPrice;
    this.tvProvider = tvProvider;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes are not resolved against a container; use the
   * three-argument overload when the root's layout params matter.
   */
  @NonNull
  public static ItemMedicineMallGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineMallGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the layout's root itself and takes its
    // layout params from parent; the addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_medicine_mall_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineMallGridBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, and the code after it reports id, the last id
    // tried.
    missingId: {
      // The root doubles as the container, so no lookup is needed; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is checked.
      ConstraintLayout cltContainer = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      // Results are cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDiscounts;
      ImageView ivDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscounts == null) {
        break missingId;
      }

      id = R.id.ivMedicine;
      ImageView ivMedicine = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicine == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvMedicineName;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvSpecification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      return new ItemMedicineMallGridBinding((ConstraintLayout) rootView, cltContainer, ivArrow,
          ivDiscounts, ivMedicine, tvCategory, tvEnter, tvManufacturer, tvMedicineName, tvPrice,
          tvProvider, tvSpecification);
    }
    // With ivArrow present but ivDiscounts absent, the block exits at the second check and the
    // message names the ivDiscounts id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
