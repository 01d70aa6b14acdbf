/*
 * Binds the header_inventory_return_list layout, rooted in a LinearLayout, to a Button, an
 * ImageView and three TextViews. inflate creates the tree and hands it to bind, which resolves the
 * five children in field order. A binding is returned only when all five are found; otherwise bind
 * throws a NullPointerException naming the first missing id, so no instance ever carries a null
 * field. Each field is final and assigned once in the private constructor.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class HeaderInventoryReturnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView ivDrugImage;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugType;

  @NonNull
  public final TextView tvSpecification;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private HeaderInventoryReturnListBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull ImageView ivDrugImage, @NonNull TextView tvDrugName, @NonNull TextView tvDrugType,
      @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivDrugImage = ivDrugImage;
    this.tvDrugName = tvDrugName;
    this.tvDrugType = tvDrugType;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInventoryReturnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInventoryReturnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater, which
    // receives false.
    View root = inflater.inflate(R.layout.header_inventory_return_list, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInventoryReturnListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error message: if btn_edit and tv_drug_name are both absent, only
    // btn_edit is reported, because the first failed check breaks out at once.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_drug_image;
      ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugImage == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_drug_type;
      TextView tvDrugType = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugType == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the layout's root has another
      // type.
      return new HeaderInventoryReturnListBinding((LinearLayout) rootView, btnEdit, ivDrugImage,
          tvDrugName, tvDrugType, tvSpecification);
    }
    // Reached only through a break; id at this point is the single id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
