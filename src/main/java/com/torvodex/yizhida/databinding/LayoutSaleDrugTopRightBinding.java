/*
 * Holds the ConstraintLayout root of the layout_sale_drug_top_right resource and its three
 * ImageView children. Both inflate overloads build the tree and pass its root to bind. Bind looks
 * up ivDelete, ivScanBarcode and ivSearchDrug in that order and returns a holder only if all three
 * exist; otherwise it throws. The fields are final and set once, so a holder always matches the
 * tree it was bound from.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutSaleDrugTopRightBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  public final ImageView ivDelete;

  public final ImageView ivScanBarcode;

  public final ImageView ivSearchDrug;

  private LayoutSaleDrugTopRightBinding(ConstraintLayout rootView, ImageView ivDelete,
                                        ImageView ivScanBarcode, ImageView ivSearchDrug) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivScanBarcode = ivScanBarcode;
    this.ivSearchDrug = ivSearchDrug;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleDrugTopRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree without a parent and without attaching it. The caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleDrugTopRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is always passed to the inflater, so addView below is the only place the root is
    // attached. The parent only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_sale_drug_top_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleDrugTopRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivScanBarcode;
      ImageView ivScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBarcode == null) {
        break missingId;
      }

      id = R.id.ivSearchDrug;
      ImageView ivSearchDrug = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDrug == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new LayoutSaleDrugTopRightBinding((ConstraintLayout) rootView, ivDelete, ivScanBarcode,
          ivSearchDrug);
    }
    // Only the first missing id in lookup order is reported. If ivScanBarcode and ivSearchDrug are
    // both absent, id holds R.id.ivScanBarcode and the second absence goes unmentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
