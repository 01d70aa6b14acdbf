/*
 * Holds typed references to the views of the list-style medicine item layout, including a
 * constraint Group and a MiddleMultilineTextView for the name. The inflate overloads build the
 * layout and pass its root to bind, which resolves twelve views by id under that root, while the
 * container field is the root itself. A binding is created only when all lookups succeed;
 * otherwise bind throws, naming the first missing id, so every field is non-null on a built
 * binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.MiddleMultilineTextView;

public final class ItemMedicineMallListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout cltContainer;

  /**
   * A Group is found like any view but controls the visibility of the views it references, so
   * setting its visibility also changes those views.
   */
  @NonNull
  public final Group groupEnter;

  @NonNull
  public final ImageView ivAddToCart;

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

  /**
   * Typed as MiddleMultilineTextView; a view under this id of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MiddleMultilineTextView tvMedicineName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvSpecification;

  private ItemMedicineMallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull Group groupEnter,
      @NonNull ImageView ivAddToCart, @NonNull ImageView ivArrow, @NonNull ImageView ivDiscounts,
      @NonNull ImageView ivMedicine, @NonNull TextView tvCategory, @NonNull TextView tvEnter,
      @NonNull TextView tvManufacturer, @NonNull MiddleMultilineTextView tvMedicineName,
      @NonNull TextView tvPrice, @NonNull TextView tvProvider, @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
    this.groupEnter = groupEnter;
    this.ivAddToCart = ivAddToCart;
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

  @NonNull
  public static ItemMedicineMallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the layout root; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_medicine_mall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineMallListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code after it runs
    // only when a required view is missing.
    missingId: {
      // Cast rather than looked up; a root of another type fails here with ClassCastException
      // before any id is checked.
      ConstraintLayout cltContainer = (ConstraintLayout) rootView;

      id = R.id.groupEnter;
      Group groupEnter = ViewBindings.findChildViewById(rootView, id);
      if (groupEnter == null) {
        break missingId;
      }

      id = R.id.ivAddToCart;
      ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = R.id.ivArrow;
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
      // The generic lookup returns whatever view holds this id, and the assignment's cast enforces
      // the custom type.
      MiddleMultilineTextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast again for the rootView field, so both fields refer to the same
      // ConstraintLayout.
      return new ItemMedicineMallListBinding((ConstraintLayout) rootView, cltContainer, groupEnter,
          ivAddToCart, ivArrow, ivDiscounts, ivMedicine, tvCategory, tvEnter, tvManufacturer,
          tvMedicineName, tvPrice, tvProvider, tvSpecification);
    }
    // id still holds the last id tried; if only tvPrice were absent, every earlier lookup succeeds
    // and the message names tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
