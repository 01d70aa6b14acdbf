/*
 * Binds the five TextViews of the layout_scan_add_drug_detail resource, whose root is a
 * LinearLayout. The inflate overloads turn the layout into a view tree and hand it to bind. Bind
 * checks each child id in a fixed order and either builds the holder or throws naming the first
 * absent id. The result only exposes the views; it sets no text and keeps no other state.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutScanAddDrugDetailBinding implements ViewBinding
{
  private final LinearLayout rootView;

  public final TextView tvCategory;

  public final TextView tvDrugName;

  public final TextView tvManufacture;

  public final TextView tvSpecification;

  public final TextView tvUsage;

  private LayoutScanAddDrugDetailBinding(LinearLayout rootView, TextView tvCategory,
                                         TextView tvDrugName, TextView tvManufacture,
                                         TextView tvSpecification, TextView tvUsage) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvDrugName = tvDrugName;
    this.tvManufacture = tvManufacture;
    this.tvSpecification = tvSpecification;
    this.tvUsage = tvUsage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanAddDrugDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container. It equals inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanAddDrugDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_scan_add_drug_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanAddDrugDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Field names and ids differ in spelling here: tvDrugName is found under R.id.tv_drug_name
      // and tvSpecification under R.id.tv_specification. Renaming an id in the layout means
      // changing only the matching lookup line.
      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tvManufacture;
      TextView tvManufacture = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacture == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      // Each lookup's type comes from the variable it is assigned to. If the view under
      // R.id.tvUsage is not a TextView, the assignment throws ClassCastException rather than
      // taking the break.
      id = R.id.tvUsage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. Swapping two
      // same-typed TextViews would compile but bind them to the wrong fields.
      return new LayoutScanAddDrugDetailBinding((LinearLayout) rootView, tvCategory, tvDrugName,
          tvManufacture, tvSpecification, tvUsage);
    }
    // For example, if all views exist except the one with R.id.tvManufacture, id stays at that
    // value after the break and the exception reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
