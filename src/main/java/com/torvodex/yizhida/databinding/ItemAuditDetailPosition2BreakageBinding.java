/*
 * Binds the item_audit_detail_position_2_breakage layout, rooted in a RelativeLayout, to three
 * required TextViews. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves the three IDs in order and builds the binding, or throws naming the first one that is
 * absent.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemAuditDetailPosition2BreakageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBreakageQuantity;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvTitle;

  private ItemAuditDetailPosition2BreakageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBreakageQuantity, @NonNull TextView tvHide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBreakageQuantity = tvBreakageQuantity;
    this.tvHide = tvHide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditDetailPosition2BreakageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditDetailPosition2BreakageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a parent only lends layout params; attachToParent then adds the root
    // explicitly and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_audit_detail_position_2_breakage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditDetailPosition2BreakageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the constructor call and leaves id on the failing ID; with tv_hide missing, id
    // is R.id.tv_hide and tv_title is never looked up.
    missingId: {
      id = R.id.tv_breakage_quantity;
      TextView tvBreakageQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakageQuantity == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ItemAuditDetailPosition2BreakageBinding((RelativeLayout) rootView,
          tvBreakageQuantity, tvHide, tvTitle);
    }
    // The tv_hide case gives a message ending in ":id/tv_hide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
