/*
 * Binds the item_audit_detail_position_0 layout, rooted in a LinearLayout, to five required
 * children, one of them the nested LinearLayout lltLastCheck. Either inflate overload inflates the
 * layout and calls bind, which resolves the children in order and builds the binding, or throws
 * naming the first missing ID.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemAuditDetailPosition0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout lltLastCheck;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvLastCheck;

  @NonNull
  public final TextView tvRejectReason;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemAuditDetailPosition0Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout lltLastCheck, @NonNull TextView tvFunction,
      @NonNull TextView tvLastCheck, @NonNull TextView tvRejectReason) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.lltLastCheck = lltLastCheck;
    this.tvFunction = tvFunction;
    this.tvLastCheck = tvLastCheck;
    this.tvRejectReason = tvRejectReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditDetailPosition0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditDetailPosition0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attachToRoot is false; the addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_audit_detail_position_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditDetailPosition0Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break exits here with id set to the ID that failed, so the error path can name it; if
    // tv_function is absent, id is R.id.tv_function and the last two lookups are skipped.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llt_last_check;
      LinearLayout lltLastCheck = ViewBindings.findChildViewById(rootView, id);
      if (lltLastCheck == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_last_check;
      TextView tvLastCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCheck == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemAuditDetailPosition0Binding((LinearLayout) rootView, ivStatus, lltLastCheck,
          tvFunction, tvLastCheck, tvRejectReason);
    }
    // For the tv_function case, the message ends in ":id/tv_function".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
