/*
 * Wraps layout_shipment_type_item, a ConstraintLayout root with an ImageView, a TextView and a
 * View, in typed final fields. The inflate overloads build the tree and pass it to bind, which
 * fills the private constructor only after all three children are found.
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

public final class LayoutShipmentTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final View vDiv;

  private LayoutShipmentTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSel, @NonNull TextView tvTypeName, @NonNull View vDiv) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.tvTypeName = tvTypeName;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShipmentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShipmentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then adds the root with addView, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.layout_shipment_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShipmentTypeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every lookup first records its id, so leaving the block early keeps the id of the child that
    // was missing; ivSel is checked first, vDiv last.
    missingId: {
      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new LayoutShipmentTypeItemBinding((ConstraintLayout) rootView, ivSel, tvTypeName,
          vDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
