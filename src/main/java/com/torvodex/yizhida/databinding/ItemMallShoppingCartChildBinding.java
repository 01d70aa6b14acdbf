/*
 * Holds typed references to the views of the shopping-cart child row layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind, which resolves each required view by id under that root and passes them all to the private
 * constructor. bind can also be called on a root that was inflated elsewhere. A binding exists
 * only when all twenty views were found, so every public field is non-null for its lifetime, and
 * getRoot returns the ConstraintLayout the views were found under.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemMallShoppingCartChildBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot; every field below was found under this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMedicine;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvPurchaseLimit;

  @NonNull
  public final TextView tvPurchaseLimitDetail;

  @NonNull
  public final TextView tvPurchasePrice;

  @NonNull
  public final TextView tvPurchasePriceDetail;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvStoreStorage;

  @NonNull
  public final TextView tvStoreStorageDetail;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewDelegate;

  /**
   * Filled from the id view_divider, so the field name is the camel-case form of that id, while
   * the other ids already match their field names.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewOperation;

  private ItemMallShoppingCartChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull EditText etNum, @NonNull ImageView ivAdd,
      @NonNull ImageView ivMedicine, @NonNull ImageView ivMinus, @NonNull TextView tvCategory,
      @NonNull TextView tvExpireDate, @NonNull TextView tvMedicineName, @NonNull TextView tvPrice,
      @NonNull TextView tvProvider, @NonNull TextView tvPurchaseLimit,
      @NonNull TextView tvPurchaseLimitDetail, @NonNull TextView tvPurchasePrice,
      @NonNull TextView tvPurchasePriceDetail, @NonNull TextView tvSpecification,
      @NonNull TextView tvStoreStorage, @NonNull TextView tvStoreStorageDetail,
      @NonNull View viewDelegate, @NonNull View viewDivider, @NonNull View viewOperation) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.etNum = etNum;
    this.ivAdd = ivAdd;
    this.ivMedicine = ivMedicine;
    this.ivMinus = ivMinus;
    this.tvCategory = tvCategory;
    this.tvExpireDate = tvExpireDate;
    this.tvMedicineName = tvMedicineName;
    this.tvPrice = tvPrice;
    this.tvProvider = tvProvider;
    this.tvPurchaseLimit = tvPurchaseLimit;
    this.tvPurchaseLimitDetail = tvPurchaseLimitDetail;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvPurchasePriceDetail = tvPurchasePriceDetail;
    this.tvSpecification = tvSpecification;
    this.tvStoreStorage = tvStoreStorage;
    this.tvStoreStorageDetail = tvStoreStorageDetail;
    this.viewDelegate = viewDelegate;
    this.viewDivider = viewDivider;
    this.viewOperation = viewOperation;
  }

  /**
   * Returns the stored root, typed as ConstraintLayout rather than the plain View the interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it itself.
   */
  @NonNull
  public static ItemMallShoppingCartChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ItemMallShoppingCartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while returning the layout's own root, leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.item_mall_shopping_cart_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, and stops at the first one missing in the
   * order listed, so only one missing id is reported even if several are absent.
   */
  @NonNull
  public static ItemMallShoppingCartChildBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup that finds nothing breaks out of this labeled block and skips the return, so
    // leaving the block means id holds the missing view's id.
    missingId: {
      id = R.id.cbSelected;
      // The lookup is generic, so the result is cast to the declared type on assignment; a view of
      // another class under this id throws ClassCastException rather than breaking out.
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMedicine;
      ImageView ivMedicine = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicine == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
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

      id = R.id.tvPurchaseLimit;
      TextView tvPurchaseLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseLimit == null) {
        break missingId;
      }

      id = R.id.tvPurchaseLimitDetail;
      TextView tvPurchaseLimitDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseLimitDetail == null) {
        break missingId;
      }

      id = R.id.tvPurchasePrice;
      TextView tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tvPurchasePriceDetail;
      TextView tvPurchasePriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePriceDetail == null) {
        break missingId;
      }

      id = R.id.tvSpecification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tvStoreStorage;
      TextView tvStoreStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStorage == null) {
        break missingId;
      }

      id = R.id.tvStoreStorageDetail;
      TextView tvStoreStorageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStorageDetail == null) {
        break missingId;
      }

      id = R.id.viewDelegate;
      View viewDelegate = ViewBindings.findChildViewById(rootView, id);
      if (viewDelegate == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewOperation;
      View viewOperation = ViewBindings.findChildViewById(rootView, id);
      if (viewOperation == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException after all lookups succeeded.
      return new ItemMallShoppingCartChildBinding((ConstraintLayout) rootView, cbSelected, etNum,
          ivAdd, ivMedicine, ivMinus, tvCategory, tvExpireDate, tvMedicineName, tvPrice, tvProvider,
          tvPurchaseLimit, tvPurchaseLimitDetail, tvPurchasePrice, tvPurchasePriceDetail,
          tvSpecification, tvStoreStorage, tvStoreStorageDetail, viewDelegate, viewDivider,
          viewOperation);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a layout holding
    // cbSelected but missing etNum ends with a message naming id/etNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
