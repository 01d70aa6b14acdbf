/*
 * Binds the header_warehousing_list layout, rooted in a LinearLayout, to a Button, a CheckBox, an
 * ImageView and three TextViews. inflate creates the tree and hands it to bind, which looks up the
 * six children in field order and returns a binding only when all are present. The first missing
 * id ends the lookups and is named in a NullPointerException, so a returned instance never has a
 * null field. Apart from cb_check_all it uses the same ids as the inventory return header; each
 * lookup searches only its own root, so the two layouts stay separate.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class HeaderWarehousingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final ImageView ivDrugImage;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugType;

  @NonNull
  public final TextView tvSpecification;

  /**
   * Private so that every instance is built by bind after all six lookups have succeeded.
   */
  private HeaderWarehousingListBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull CheckBox cbCheckAll, @NonNull ImageView ivDrugImage, @NonNull TextView tvDrugName,
      @NonNull TextView tvDrugType, @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.cbCheckAll = cbCheckAll;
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
  public static HeaderWarehousingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWarehousingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_warehousing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWarehousingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id set to that lookup's id, skipping the
    // constructor.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // Checked second, so a layout missing both btn_edit and cb_check_all reports only btn_edit.
      id = R.id.cb_check_all;
      CheckBox cbCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAll == null) {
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

      // The cast to LinearLayout throws a ClassCastException if the layout's root is of another
      // type.
      return new HeaderWarehousingListBinding((LinearLayout) rootView, btnEdit, cbCheckAll,
          ivDrugImage, tvDrugName, tvDrugType, tvSpecification);
    }
    // Builds a readable message from the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
