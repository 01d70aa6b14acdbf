/*
 * Wraps the purchase-detail child row layout: a ConstraintLayout root with an ImageView, six
 * TextViews and a divider view, all found by id. Both inflate overloads build the tree and pass
 * its root to bind. bind casts the root, checks each child in a fixed order and builds the binding
 * only when all eight are present. Otherwise it throws a NullPointerException naming the first
 * missing id. The constructor is private, so bind is the single entry point.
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

public final class ItemPurchaseDetailChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final ImageView ivMedicine;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSpecification;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup. Only presence is
   * checked, not type.
   */
  @NonNull
  public final View viewDivider;

  /**
   * bind calls this only after every lookup has returned non-null, so the fields are stored
   * without further checks.
   */
  private ItemPurchaseDetailChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull ImageView ivMedicine,
      @NonNull TextView tvAddToCart, @NonNull TextView tvManufacturer,
      @NonNull TextView tvMedicineName, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvSpecification, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
    this.ivMedicine = ivMedicine;
    this.tvAddToCart = tvAddToCart;
    this.tvManufacturer = tvManufacturer;
    this.tvMedicineName = tvMedicineName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvSpecification = tvSpecification;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.item_purchase_detail_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseDetailChildBinding bind(@NonNull View rootView) {
    // Lookups break out with the id of the first missing child so the error can name it.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of the wrong type fails with
      // ClassCastException ahead of any missing-child error.
      ConstraintLayout cltContainer = (ConstraintLayout) rootView;

      id = R.id.ivMedicine;
      // The lookups run in declaration order and stop at the first null. For example, if both
      // tvPrice and tvSpecification are missing, only tvPrice is reported.
      ImageView ivMedicine = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicine == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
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

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSpecification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      // The resource id is view_divider while the field is viewDivider, so renaming one does not
      // rename the other.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reaching this return means all eight children were found. The cast here repeats the one
      // above and cannot fail once that one passed.
      return new ItemPurchaseDetailChildBinding((ConstraintLayout) rootView, cltContainer,
          ivMedicine, tvAddToCart, tvManufacturer, tvMedicineName, tvPrice, tvQuantity,
          tvSpecification, viewDivider);
    }
    // getResourceName turns the int id into its package-qualified name so the error names the
    // view, for example ending in id/view_divider when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
