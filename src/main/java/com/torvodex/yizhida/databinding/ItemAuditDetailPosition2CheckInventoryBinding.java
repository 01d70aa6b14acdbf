/*
 * Binds the item_audit_detail_position_2_check_inventory layout, rooted in a LinearLayout, to
 * three required TextViews. Both inflate overloads inflate the layout and call bind. bind resolves
 * the IDs in a fixed order and builds the binding only if all three are found, otherwise throwing
 * with the first missing name.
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

public final class ItemAuditDetailPosition2CheckInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckDifference;

  @NonNull
  public final TextView tvCheckQuantity;

  @NonNull
  public final TextView tvOldInventoryQuantity;

  /**
   * Private; reached only from bind once all three views are known to be non-null.
   */
  private ItemAuditDetailPosition2CheckInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCheckDifference, @NonNull TextView tvCheckQuantity,
      @NonNull TextView tvOldInventoryQuantity) {
    this.rootView = rootView;
    this.tvCheckDifference = tvCheckDifference;
    this.tvCheckQuantity = tvCheckQuantity;
    this.tvOldInventoryQuantity = tvOldInventoryQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditDetailPosition2CheckInventoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditDetailPosition2CheckInventoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only, because attachToRoot is false;
    // attachToParent causes the explicit addView below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_audit_detail_position_2_check_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditDetailPosition2CheckInventoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out keeps id at the ID that failed; with tv_check_quantity missing, id is
    // R.id.tv_check_quantity and tv_old_inventory_quantity is never checked.
    missingId: {
      id = R.id.tv_check_difference;
      TextView tvCheckDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDifference == null) {
        break missingId;
      }

      id = R.id.tv_check_quantity;
      TextView tvCheckQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckQuantity == null) {
        break missingId;
      }

      id = R.id.tv_old_inventory_quantity;
      TextView tvOldInventoryQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvOldInventoryQuantity == null) {
        break missingId;
      }

      return new ItemAuditDetailPosition2CheckInventoryBinding((LinearLayout) rootView,
          tvCheckDifference, tvCheckQuantity, tvOldInventoryQuantity);
    }
    // That case produces a message ending in ":id/tv_check_quantity"; the cast above throws
    // ClassCastException if the root is not a LinearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
