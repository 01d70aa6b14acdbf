/*
 * Binds the purchase-order list item layout to typed fields, so callers can reach its views
 * without repeated lookups. Either inflate overload loads R.layout.item_purchase_order_list and
 * hands the root to bind. Callers may also call bind directly on a root that is already inflated.
 * bind looks up fourteen child views by ID in a fixed order and builds the binding through the
 * private constructor, or throws naming the first ID it could not find. Every field is final and
 * set once, so an instance stays tied to the one view tree it was bound to.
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

public final class ItemPurchaseOrderListBinding implements ViewBinding {
  /**
   * Same object as cltContainer, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root itself, so this is the root ConstraintLayout under a
   * second name and can never be missing.
   */
  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final ImageView ivMedicine1;

  @NonNull
  public final ImageView ivMedicine2;

  @NonNull
  public final ImageView ivMedicine3;

  @NonNull
  public final TextView tvCancelBilling;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvPurchaseAgain;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that bind is the only way to build an instance, which ensures each argument came
   * from a lookup that returned non-null.
   */
  private ItemPurchaseOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull ImageView ivMedicine1,
      @NonNull ImageView ivMedicine2, @NonNull ImageView ivMedicine3,
      @NonNull TextView tvCancelBilling, @NonNull TextView tvCount,
      @NonNull TextView tvManufacturer, @NonNull TextView tvMedicineName, @NonNull TextView tvPay,
      @NonNull TextView tvPrice, @NonNull TextView tvProvider, @NonNull TextView tvPurchaseAgain,
      @NonNull TextView tvSpecification, @NonNull TextView tvStatus, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
    this.ivMedicine1 = ivMedicine1;
    this.ivMedicine2 = ivMedicine2;
    this.ivMedicine3 = ivMedicine3;
    this.tvCancelBilling = tvCancelBilling;
    this.tvCount = tvCount;
    this.tvManufacturer = tvManufacturer;
    this.tvMedicineName = tvMedicineName;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvProvider = tvProvider;
    this.tvPurchaseAgain = tvPurchaseAgain;
    this.tvSpecification = tvSpecification;
    this.tvStatus = tvStatus;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the layout's top view, which is what a caller adds to a container or hands to a list
   * holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to resolve against until the view is attached some other way.
   */
  @NonNull
  public static ItemPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_ attributes resolve against it, but never attaches during
    // inflation. Attaching happens below only when asked, so a list adapter can pass false and let
    // the list add the view itself.
    View root = inflater.inflate(R.layout.item_purchase_order_list, parent, false);
    // Attaching requires a non-null parent; a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when every child exists.
      ConstraintLayout cltContainer = (ConstraintLayout) rootView;

      // IDs are checked in this fixed order and the first null wins. For example, if both tvCount
      // and tvPay are missing, the message names tvCount only.
      id = R.id.ivMedicine1;
      ImageView ivMedicine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicine1 == null) {
        break missingId;
      }

      id = R.id.ivMedicine2;
      ImageView ivMedicine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicine2 == null) {
        break missingId;
      }

      id = R.id.ivMedicine3;
      ImageView ivMedicine3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicine3 == null) {
        break missingId;
      }

      id = R.id.tvCancelBilling;
      TextView tvCancelBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBilling == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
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

      id = R.id.tvPurchaseAgain;
      TextView tvPurchaseAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAgain == null) {
        break missingId;
      }

      id = R.id.tvSpecification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This lookup uses the snake-case ID view_divider, unlike the camel-case IDs above; the
      // field name need not match it.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new ItemPurchaseOrderListBinding((ConstraintLayout) rootView, cltContainer,
          ivMedicine1, ivMedicine2, ivMedicine3, tvCancelBilling, tvCount, tvManufacturer,
          tvMedicineName, tvPay, tvPrice, tvProvider, tvPurchaseAgain, tvSpecification, tvStatus,
          viewDivider);
    }
    // getResourceName yields the full name, such as "com.torvodex.yizhida:id/tvPay", so the
    // message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that does not match fails at bind time
    // instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
