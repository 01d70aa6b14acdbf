/*
 * Binds the item_audit_detail_position_1 layout, whose root is a RelativeLayout. The root is
 * exposed a second time as importPatientInfo, together with four children found by ID. Either
 * inflate overload inflates the layout and calls bind. bind casts the root first and then looks up
 * the children, building the binding only if all four are present.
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

public final class ItemAuditDetailPosition1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and getRoot, not a separate child; bind takes it from the cast rather
   * than from an ID lookup.
   */
  @NonNull
  public final RelativeLayout importPatientInfo;

  @NonNull
  public final ImageView ivDrugImage;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvManufacture;

  @NonNull
  public final TextView tvSpecification;

  private ItemAuditDetailPosition1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout importPatientInfo, @NonNull ImageView ivDrugImage,
      @NonNull TextView tvDrugName, @NonNull TextView tvManufacture,
      @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.importPatientInfo = importPatientInfo;
    this.ivDrugImage = ivDrugImage;
    this.tvDrugName = tvDrugName;
    this.tvManufacture = tvManufacture;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditDetailPosition1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditDetailPosition1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; when attachToParent is
    // true, the addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_audit_detail_position_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditDetailPosition1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before a missing child could be reported; no id is set for it because
      // it cannot be missing.
      RelativeLayout importPatientInfo = (RelativeLayout) rootView;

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

      id = R.id.tv_manufacture;
      TextView tvManufacture = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacture == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      return new ItemAuditDetailPosition1Binding((RelativeLayout) rootView, importPatientInfo,
          ivDrugImage, tvDrugName, tvManufacture, tvSpecification);
    }
    // id holds the ID left by the break, so a missing tv_manufacture yields a message ending in
    // ":id/tv_manufacture".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
