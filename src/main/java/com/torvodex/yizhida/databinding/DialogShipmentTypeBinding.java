/*
 * Binds the dialog_shipment_type layout, whose ConstraintLayout root contains three sub-views,
 * each wrapped in its own LayoutShipmentTypeItemBinding. bind finds the three by id in order and
 * hands each to that nested bind. Callers therefore reach the inner views through ilType1, ilType2
 * and ilType3 rather than through fields of this class.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class DialogShipmentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three nested bindings share one type, so the inner views are reached the same way under
   * each of them.
   */
  @NonNull
  public final LayoutShipmentTypeItemBinding ilType1;

  @NonNull
  public final LayoutShipmentTypeItemBinding ilType2;

  @NonNull
  public final LayoutShipmentTypeItemBinding ilType3;

  private DialogShipmentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShipmentTypeItemBinding ilType1,
      @NonNull LayoutShipmentTypeItemBinding ilType2,
      @NonNull LayoutShipmentTypeItemBinding ilType3) {
    this.rootView = rootView;
    this.ilType1 = ilType1;
    this.ilType2 = ilType2;
    this.ilType3 = ilType3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShipmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShipmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's LayoutParams. Attachment, when asked
    // for, happens through addView below, which fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.dialog_shipment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShipmentTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ilType1;
      View ilType1 = ViewBindings.findChildViewById(rootView, id);
      if (ilType1 == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found and before ilType2 is looked up,
      // so anything LayoutShipmentTypeItemBinding.bind throws surfaces ahead of a later missing
      // id.
      LayoutShipmentTypeItemBinding binding_ilType1 = LayoutShipmentTypeItemBinding.bind(ilType1);

      id = R.id.ilType2;
      View ilType2 = ViewBindings.findChildViewById(rootView, id);
      if (ilType2 == null) {
        break missingId;
      }
      LayoutShipmentTypeItemBinding binding_ilType2 = LayoutShipmentTypeItemBinding.bind(ilType2);

      id = R.id.ilType3;
      View ilType3 = ViewBindings.findChildViewById(rootView, id);
      if (ilType3 == null) {
        break missingId;
      }
      LayoutShipmentTypeItemBinding binding_ilType3 = LayoutShipmentTypeItemBinding.bind(ilType3);

      return new DialogShipmentTypeBinding((ConstraintLayout) rootView, binding_ilType1,
          binding_ilType2, binding_ilType3);
    }
    // id holds the first of ilType1, ilType2 and ilType3 that was not found, and getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
