/*
 * Binds the item_warehousing_list layout, which has a LinearLayout root, to eleven typed fields: a
 * button, a check box, an editable quantity field, two image views, a nested LinearLayout and five
 * text views. Both inflate overloads hand the new view to bind, and bind can also be called on a
 * view inflated elsewhere. bind fills the fields only after every id resolves, so the class never
 * holds partly bound state. The object stores references to existing views and creates none of its
 * own.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemWarehousingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout lltEdit;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvPurchasePrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvUnit;

  private ItemWarehousingListBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull CheckBox cbCheck, @NonNull EditText etQuantity, @NonNull ImageView ivAdd,
      @NonNull ImageView ivMinus, @NonNull LinearLayout lltEdit, @NonNull TextView tvBatchNumber,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvPurchasePrice,
      @NonNull TextView tvQuantity, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbCheck = cbCheck;
    this.etQuantity = etQuantity;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.lltEdit = lltEdit;
    this.tvBatchNumber = tvBatchNumber;
    this.tvExpirationDate = tvExpirationDate;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvQuantity = tvQuantity;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehousingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with a null parent and no attachment, the second inflate never
    // reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehousingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true it is added with
    // addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_warehousing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehousingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup searches below rootView for the id and yields null when nothing matches, which
      // sends control straight to the error path. For example, a layout lacking iv_minus passes
      // the first four checks and fails on the fifth.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      // A nested layout is looked up the same way as a leaf view, because the search reaches any
      // depth below rootView.
      id = R.id.llt_edit;
      LinearLayout lltEdit = ViewBindings.findChildViewById(rootView, id);
      if (lltEdit == null) {
        break missingId;
      }

      id = R.id.tv_batch_number;
      TextView tvBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNumber == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_purchase_price;
      TextView tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The eleven found views and the root go to the constructor in the order of its parameters.
      // A root that is not a LinearLayout fails the cast with ClassCastException.
      return new ItemWarehousingListBinding((LinearLayout) rootView, btnDelete, cbCheck, etQuantity,
          ivAdd, ivMinus, lltEdit, tvBatchNumber, tvExpirationDate, tvPurchasePrice, tvQuantity,
          tvUnit);
    }
    // The failing id is resolved to its resource name. The failure is thrown as a
    // NullPointerException instead of returning null, which keeps the @NonNull return true.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
