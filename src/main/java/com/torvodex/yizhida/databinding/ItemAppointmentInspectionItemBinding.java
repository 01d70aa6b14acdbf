/*
 * Binds the item_appointment_inspection_item layout, whose root is a RelativeLayout, to four
 * required child views. Either inflate overload inflates the layout and calls bind, which resolves
 * the children by their snake_case IDs and builds the object, or throws on the first missing one.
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

public final class ItemAppointmentInspectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvRemark;

  /**
   * Receives views that are already non-null, because bind breaks out before reaching here when
   * any lookup fails.
   */
  private ItemAppointmentInspectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvFee, @NonNull TextView tvItemName,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvFee = tvFee;
    this.tvItemName = tvItemName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only shapes the layout params; attachToParent
    // then triggers the explicit addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_appointment_inspection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentInspectionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each field name is the camel-cased form of its ID as written here, so iv_selected is
      // stored as ivSelected.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ItemAppointmentInspectionItemBinding((RelativeLayout) rootView, ivSelected, tvFee,
          tvItemName, tvRemark);
    }
    // id is whatever the break left it at, so a missing tv_fee gives a message ending in
    // ":id/tv_fee".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
